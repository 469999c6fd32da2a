/*
 * Two visualizer view modes, VISUALIZE and DETAIL, with an entries list built from values().
 */
package app.visualizer;

import enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Visualizer view modes
 */
public enum ViewMode {
    VISUALIZE,
    DETAIL;

    private static final EnumEntries<ViewMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
