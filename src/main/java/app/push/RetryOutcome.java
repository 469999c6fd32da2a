/*
 * Outcomes OK, RETRY and CANCEL; $ENTRIES holds them in declaration order.
 */
package app.push;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RetryOutcome {
    OK,
    RETRY,
    CANCEL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
