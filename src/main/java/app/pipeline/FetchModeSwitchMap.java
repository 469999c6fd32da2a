/*
 * Builds a lookup table indexed by FetchMode ordinal. Full fetch maps to 1, disk cache to 2 and
 * bitmap memory cache to 3; any other mode stays 0.
 */
package app.pipeline;

import app.controller.FetchMode;

// Maps FetchMode ordinals to switch case indexes
public abstract class FetchModeSwitchMap {
    public static final int[] $SwitchMap$app$controller$FetchMode = new int[FetchMode.values().length];

    static {
        // Each assignment has its own try, so if one constant is missing at runtime
        // (NoSuchFieldError), only its slot stays unset and the others are still filled.
        try {
            $SwitchMap$app$controller$FetchMode[FetchMode.FULL_FETCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$app$controller$FetchMode[FetchMode.DISK_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$app$controller$FetchMode[FetchMode.BITMAP_MEMORY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

    }
}
