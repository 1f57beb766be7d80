// Stand-in for Tink's KeySerializer under a scrambled name; a_2 is its serialization function,
// whose method no caller in the app uses.
package com.google.crypto.tink.internal;

public class l_2 {
  public interface a_2 {
  }
}
