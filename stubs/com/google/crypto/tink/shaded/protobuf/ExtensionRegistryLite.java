// Stand-in for protobuf's ExtensionRegistryLite under Tink's shaded package: the served protobuf's
// empty registry.
package com.google.crypto.tink.shaded.protobuf;

public final class ExtensionRegistryLite {
  public static com.google.protobuf.ExtensionRegistryLite getEmptyRegistry() {
    return com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
  }
}
