// Stand-in for Kotlin's Ref.ObjectRef under another name: a mutable holder of one value that a
// lambda or a later step can set.
package app.ref;

public final class ObjectRef<T> {
    public T element;
}
