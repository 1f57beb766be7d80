// Stand-in for Tink's internal ProtoParametersSerialization under its scrambled name: the type URL,
// the serialized key format and the output prefix type of a key template.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class t_2 implements u_2 {
  public final String a;
  public final com.google.protobuf.ByteString c;
  public final OutputPrefixType e;

  public t_2(String typeUrl, com.google.protobuf.ByteString format, OutputPrefixType outputPrefixType) {
    a = typeUrl;
    c = format;
    e = outputPrefixType;
  }
}
