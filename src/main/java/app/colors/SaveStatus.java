/*
 * Two-value saved/unsaved status with a cached list of its entries.
 */
package app.colors;

import kotlin.enums.EnumEntries;

public enum SaveStatus {
    SAVED,
    UNSAVED;

    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
