// Stand-in for Guava's ImmutableSet under its scrambled name: an unmodifiable set in insertion order,
// with its builder a_2 (a = contents, b = size, c = ensure capacity, b(e) = add, d = build) and
// e = copy into an array at an offset, answering the offset after the copied elements.
package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class t_2<E> extends AbstractSet<E> {
  private final LinkedHashSet<E> elements;

  t_2(LinkedHashSet<E> elements) {
    this.elements = elements;
  }

  @SafeVarargs
  public static <E> t_2<E> of(E... elements) {
    // Nulls are accepted here, whereas Guava throws NullPointerException for a null element;
    // duplicates keep their first position, as in Guava.
    return new t_2<>(new LinkedHashSet<>(Arrays.asList(elements)));
  }

  @Override
  public Iterator<E> iterator() {
    return java.util.Collections.unmodifiableSet(elements).iterator();
  }

  @Override
  public int size() {
    return elements.size();
  }

  public int e(Object[] dst, int offset) {
    for (E element : elements) {
      dst[offset++] = element;
    }
    return offset;
  }

  public static final class a_2<E> {
    public Object[] a = new Object[4];
    public int b;

    public void c(int minCapacity) {
      if (a.length < minCapacity) {
        a = Arrays.copyOf(a, Math.max(minCapacity, a.length * 2));
      }
    }

    public a_2<E> b(E element) {
      c(b + 1);
      a[b++] = element;
      return this;
    }

    @SuppressWarnings("unchecked")
    public t_2<E> d() {
      LinkedHashSet<E> set = new LinkedHashSet<>();
      for (int i = 0; i < b; i++) {
        set.add((E) a[i]);
      }
      return new t_2<>(set);
    }
  }
}
