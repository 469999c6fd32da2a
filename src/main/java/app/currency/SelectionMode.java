/*
 * Two selection modes, with entries caching the constant list.
 */
package app.currency;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionMode {
    ALL, NONE;
    private static final EnumEntries<SelectionMode> entries = EnumEntriesKt.enumEntries(values());
}
