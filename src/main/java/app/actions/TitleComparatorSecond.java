/*
 * Singleton comparator that sorts CachedItem2 entries by name without regard to case, by
 * lower-casing both names and comparing them with the comparator returned by e_2.a.
 */
package app.actions;

import app.data.CachedItem2;

import com.belrito.base.activity.CommonSearchFilterActivity;

import java.util.Comparator;

import k2.e_2;

public final class TitleComparatorSecond implements Comparator {
    public static final TitleComparatorSecond INSTANCE = new TitleComparatorSecond();

    @Override
    public final int compare(Object first, Object second) {
        CachedItem2 firstItem = (CachedItem2) first;
        CachedItem2 secondItem = (CachedItem2) second;
        int requestCode = CommonSearchFilterActivity.defaultRequestCode;
        // A null name on either item throws NullPointerException.
        return e_2.a("", "").compare(firstItem.getName().toLowerCase(), secondItem.getName().toLowerCase());
    }
}
