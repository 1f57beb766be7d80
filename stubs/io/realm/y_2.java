// Stand-in for Realm's ImportFlag under its scrambled name.
package io.realm;

public interface y_2 {
}
