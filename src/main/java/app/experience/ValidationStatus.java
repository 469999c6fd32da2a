/*
 * Three validation outcomes: not validated, validated, and validated with changes.
 */
package app.experience;

import kotlin.enums.EnumEntries;

public enum ValidationStatus {
    NOT_VALIDATED,
    VALIDATED,
    VALIDATED_WITH_CHANGES;
    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
