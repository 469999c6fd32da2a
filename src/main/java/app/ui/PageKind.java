/*
 * Lists three page kinds and keeps their constants as an EnumEntries list.
 */
package app.ui;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PageKind {
    WEB_PAGE,
    IMAGE,
    VIDEO;

    private static final EnumEntries<PageKind> ENTRIES = EnumEntriesKt.enumEntries(values());
}
