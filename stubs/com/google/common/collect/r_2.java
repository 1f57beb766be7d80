// Stand-in for Guava's ImmutableList under its scrambled name: the base of j0_2.
package com.google.common.collect;

import java.util.AbstractList;

public abstract class r_2<E> extends AbstractList<E> {
}
