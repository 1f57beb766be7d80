/*
 * A single callback that reports whether sorting the list is currently available.
 */
package helper;

/** Told whether the list's sort can be used. */
public interface SortStateListener {
    void onSortEnableChanged(boolean enabled);
}
