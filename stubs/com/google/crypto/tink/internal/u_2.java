// Stand-in for Tink's internal Serialization under its scrambled name: a key or parameters object
// in serialized form.
package com.google.crypto.tink.internal;

public interface u_2 {
}
