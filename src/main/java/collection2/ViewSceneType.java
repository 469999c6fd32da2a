/*
 * Enumerates the collection screen's three scenes; $ENTRIES keeps them as an EnumEntries list.
 */
package collection2;

import enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ViewSceneType {
    ROOM,
    COLLECTION,
    EXTERIOR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
