package com.belrito.base.util;

/** Names the app's screens pass along. */
public final class AppConstants {
    /** What a list or filter screen shows. */
    public enum ContentType {
        PRODUCT
    }
}
