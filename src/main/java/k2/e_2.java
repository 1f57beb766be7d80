/*
 * Adds the static method a, which passes language and country unchanged to Comparators.create.
 */
package k2;

import java.util.Comparator;

import sorting.Comparators;

/** The name comparator under its other name: see sorting.Comparators. */
public class e_2 extends Comparators {
    public static Comparator<Object> a(String language, String country) {
        return create(language, country);
    }
}
