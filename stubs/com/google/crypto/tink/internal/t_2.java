// Stand-in for Tink's internal ProtoParametersSerialization under its scrambled name: the type URL
// and the output prefix type of a key template.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class t_2 implements u_2 {
  public final String a;
  public final OutputPrefixType e;

  public t_2(String typeUrl, OutputPrefixType outputPrefixType) {
    a = typeUrl;
    e = outputPrefixType;
  }
}
