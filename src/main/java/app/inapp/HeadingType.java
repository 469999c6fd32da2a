/*
 * A single-constant enum, HEADING, with a HeadingTypeHolder companion instance.
 */
package app.inapp;

import kotlin.enums.EnumEntries;

public enum HeadingType {
    HEADING;

    private static final EnumEntries<HeadingType> $ENTRIES = g0.o_2.g(values());
    public static final HeadingTypeHolder Companion = new HeadingTypeHolder();
}
