/*
 * create wraps Collator.getInstance for a Locale built from the two codes. The Collator itself
 * serves as the Comparator, which is why the return type is Comparator<Object>.
 */
package sorting;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/** Comparators of names in the alphabetical order of a language and country (both "" for the root order). */
public class Comparators {
    public static Comparator<Object> create(String language, String country) {
        return Collator.getInstance(new Locale(language, country));
    }
}
