/*
 * Defines two cancellation modes, each carrying the lowercase string that getValue returns.
 */
package app.tasks;

import g0.o_2;

import kotlin.enums.EnumEntries;

public enum CancellationMode {
    EXECUTION("execution"), DELAY_CANCELLATION("delay_cancellation");

    /**
     * Built once from values() when the enum is initialised.
     */
    private static final EnumEntries $ENTRIES = o_2.g(values());
    public static final CancellationModeCompanion Companion = new CancellationModeCompanion();
    private final String value;

    public final String getValue() {
        return value;
    }

    CancellationMode(String str) {
        this.value = str;
    }
}
