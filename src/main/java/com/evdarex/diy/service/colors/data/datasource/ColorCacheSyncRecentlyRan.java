/*
 * Checked exception carrying a caller-given message in its own field, which getMessage returns as
 * is.
 */
package com.evdarex.diy.service.colors.data.datasource;

public final class ColorCacheSyncRecentlyRan extends Exception {

    public final String message;

    public ColorCacheSyncRecentlyRan(String str) {
        this.message = str;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
