package com.belrito;

/**
 * The build's constants. This build has no product flavors, so there is no FLAVOR field (the
 * start reads FLAVOR by reflection and treats a missing one as a live build without override).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.belrito";
}
