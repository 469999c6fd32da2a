/*
 * Defines a three-value enum of load states, with an entries list built once from values().
 */
package app.automation;

import kotlin.enums.EnumEntries;

public enum LoadState {
    IDLE,
    IN_PROGRESS,
    RESTORED;

    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
