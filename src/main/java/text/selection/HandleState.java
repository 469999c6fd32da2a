/*
 * Enumerates three handle states; $ENTRIES holds them as an EnumEntries list built from values().
 */
package text.selection;

import enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum HandleState {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
