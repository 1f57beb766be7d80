/*
 * Carries a reference to a CommonOrderFragment for a result handler and holds no other state.
 */
package com.belrito.base.fragment;

/** Holds the order list whose review adapter the orders-to-review result fills. */
public final class ReviewResultCallback {
    public final CommonOrderFragment fragment;

    public ReviewResultCallback(CommonOrderFragment fragment) {
        this.fragment = fragment;
    }
}
