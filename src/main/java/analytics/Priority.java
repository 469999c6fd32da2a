/*
 * Three priority levels in declaration order, holding the values 0, 1 and 2.
 */
package analytics;

import kotlin.enums.EnumEntries;

public enum Priority {
    LOW(0),
    NORMAL(1),
    HIGH(2);

    private static final EnumEntries ENTRIES = g0.o_2.g(values());
    private final int value;

    Priority(int value) {
        this.value = value;
    }
}
