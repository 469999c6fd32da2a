/*
 * A single-constant enum, ANNOUNCE, with a LabelHolder companion instance.
 */
package app.inapp;

import kotlin.enums.EnumEntries;

public enum AnnounceType {
    ANNOUNCE;

    private static final EnumEntries<AnnounceType> $ENTRIES = g0.o_2.g(values());
    public static final LabelHolder Companion = new LabelHolder();
}
