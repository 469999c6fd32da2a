/*
 * Lists four display states for the cart list: loading, empty, empty with favorites and non-empty.
 */
package app.cart.ui;

import kotlin.enums.EnumEntries;

public enum ListViewState {
    LOADING,
    EMPTY,
    EMPTY_WITH_FAVORITES,
    NON_EMPTY;

    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
