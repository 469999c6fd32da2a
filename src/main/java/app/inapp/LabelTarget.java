/*
 * Two label relations, each carrying the lowercase string form of its name. getValue returns that
 * string, and getEntries returns the cached entry list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;

public enum LabelTarget {
    LABELS("labels"),
    DESCRIBES("describes");

    private static final EnumEntries<LabelTarget> $ENTRIES = g0.o_2.g(values());
    public static final LabelTargetHolder Companion = new LabelTargetHolder();
    private final String value;

    LabelTarget(String value) {
        this.value = value;
    }

    public static EnumEntries<LabelTarget> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
