// Stand-in for the Tink primitive built over a legacy key: holds the key it was built from.
package primitives;

import keys.KeyWrapper;

public final class WrappedPrimitive {
  public final KeyWrapper key;

  public WrappedPrimitive(KeyWrapper key) {
    this.key = key;
  }
}
