// Stand-in for Gson's GsonBuilder under its scrambled name (b = registerTypeAdapter, a = create);
// hands on to the served com.google.gson.GsonBuilder.
package com.google.gson;

import java.lang.reflect.Type;

public class d_2 {
  public final GsonBuilder builder = new GsonBuilder();

  public d_2 b(Type type, Object typeAdapter) {
    builder.registerTypeAdapter(type, typeAdapter);
    return this;
  }

  public Gson a() {
    return builder.create();
  }
}
