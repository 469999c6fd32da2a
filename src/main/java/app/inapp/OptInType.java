/*
 * Three opt-in kinds: double opt-in, commercial and transactional.
 */
package app.inapp;

import kotlin.enums.EnumEntries;

public enum OptInType {
    DOUBLE_OPT_IN,
    COMMERCIAL,
    TRANSACTIONAL;

    private static final EnumEntries<OptInType> $ENTRIES = g0.o_2.g(values());
}
