/*
 * Three list display styles; $ENTRIES holds them in declaration order.
 */
package app.colordetail;

import enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ListStyle {
    LRV,
    COLLECTIONS,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
