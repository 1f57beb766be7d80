// Stand-in for Realm's RealmModel under its scrambled name: the marker of storable classes.
package io.realm;

public interface z0_2 {
}
