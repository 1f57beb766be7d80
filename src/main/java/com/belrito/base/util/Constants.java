/*
 * Holds the enum of content kinds, which has only PRODUCT.
 */
package com.belrito.base.util;

/** Values shared by the screens. */
public final class Constants {
    /** What a list or filter screen shows. */
    public enum ContentType {
        PRODUCT
    }
}
