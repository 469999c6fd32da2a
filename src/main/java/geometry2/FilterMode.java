/*
 * Three filter settings, with their entries list built once per class.
 */
package geometry2;

import kotlin.enums.EnumEntries;

public enum FilterMode {
    OFF,
    ADDITIVE,
    MAXIMUM;
    
    private static final EnumEntries $ENTRIES = g0.o_2.g(values());

    private FilterMode() {
    }
}
