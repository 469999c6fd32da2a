/*
 * Four address lookup modes; entries caches the constant list, and Companion holds one shared
 * LookupModeCompanion.
 */
package app.address;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LookupMode {

    NONE, POSTAL_CODE, FULL_ADDRESS, LOOKUP;

    private static final EnumEntries<LookupMode> entries = EnumEntriesKt.enumEntries(values());

    public static final LookupModeCompanion Companion = new LookupModeCompanion();

}
