// Stand-in for a Consumer interface (java.util.function.Consumer's shape) used as a callback.
package util;

public interface Consumer<T> {
  void accept(T value);
}
