/*
 * Three load states for the contact step; ContentViewModel starts in LOADING.
 */
package checkout.contact;

import kotlin.enums.EnumEntries;

import g0.o_2;

public enum LoadState {
    LOADING,
    COMPLETE,
    INCOMPLETE;

    private static final EnumEntries $ENTRIES = o_2.g(values());
}
