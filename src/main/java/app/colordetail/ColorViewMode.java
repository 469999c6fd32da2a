/*
 * Lists the four color view modes, with an entries list built once from values().
 */
package app.colordetail;

import kotlin.enums.EnumEntries;

public enum ColorViewMode {
    CRT,
    CDP,
    VISUALIZER,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = enums.EnumEntriesKt.enumEntries(values());

    ColorViewMode() {
    }
}
