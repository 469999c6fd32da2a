/*
 * Enumerates three handle anchor positions; $ENTRIES holds them as an EnumEntries list.
 */
package text.selection;

import enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SelectionHandleAnchor {
    Left,
    Middle,
    Right;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
