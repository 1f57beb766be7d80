// Stand-in for Tink's chunked MAC primitive under another name: the MAC built on one key, whose
// computations the app never starts.
package app.macimpl;

import app.mac.MacKey;

public final class ChunkedMacImpl {
  public final MacKey key;

  public ChunkedMacImpl(MacKey key) {
    this.key = key;
  }
}
