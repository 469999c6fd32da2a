/*
 * Three sort modes: the default order, LRV descending and LRV ascending.
 */
package app.colors2;

import kotlin.enums.EnumEntries;

public enum SortMode {
    DEFAULT,
    LRV_DESCENDING,
    LRV_ASCENDING;

    private static final EnumEntries<SortMode> $ENTRIES = g0.o_2.g(values());
}
