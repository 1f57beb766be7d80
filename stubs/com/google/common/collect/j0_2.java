// Stand-in for Guava's RegularImmutableList under its scrambled name: an unmodifiable list over an
// array, k its size, l the empty list.
package com.google.common.collect;

public final class j0_2<E> extends r_2<E> {
  public static final j0_2<Object> l = new j0_2<>(new Object[0]);
  public final Object[] array;
  public final int k;

  public j0_2(Object[] array) {
    this.array = array;
    this.k = array.length;
  }

  @SuppressWarnings("unchecked")
  @Override
  public E get(int index) {
    return (E) array[index];
  }

  @Override
  public int size() {
    return k;
  }
}
