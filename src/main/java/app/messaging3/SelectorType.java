/*
 * Names the four selector kinds, each with a fixed lowercase string that getValue returns.
 */
package app.messaging3;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SelectorType {
    OR("or"),
    AND("and"),
    NOT("not"),
    TAG("tag");

    private static final EnumEntries<SelectorType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    SelectorType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
