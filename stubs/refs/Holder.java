// Stand-in for Kotlin's Ref.ObjectRef: a mutable cell that lambdas share.
package refs;

public final class Holder<T> {
  public T value;
}
