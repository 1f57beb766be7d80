/*
 * Holds only a request code constant, zero, for other code to read.
 */
package com.belrito.base.activity;

/** The live preview of a config; its alerts' confirm runnables name its default request code. */
public class LiveConfigActivity extends BelritoBaseActivity {
    public static final int defaultRequestCode = 0;
}
