// Stand-in for Tink's internal ProtoKeySerialization under its scrambled name: a is the type URL,
// c the serialized key, e the output prefix type, f the id requirement.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class s_2 implements u_2 {
  public final String a;
  public final com.google.protobuf.ByteString c;
  public final OutputPrefixType e;
  public final Integer f;

  public s_2(String typeUrl, com.google.protobuf.ByteString value, OutputPrefixType outputPrefixType, Integer idRequirement) {
    a = typeUrl;
    c = value;
    e = outputPrefixType;
    f = idRequirement;
  }
}
