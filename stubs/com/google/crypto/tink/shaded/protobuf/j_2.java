// Stand-in for protobuf's ExtensionRegistryLite under Tink's shaded, scrambled name: a() is the
// empty registry of the served protobuf.
package com.google.crypto.tink.shaded.protobuf;

public final class j_2 {
  public static com.google.protobuf.ExtensionRegistryLite a() {
    return com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
  }
}
