/*
 * Three load states for a list: still loading, loaded with no items, or loaded with items.
 */
package app.favorites.ui;

import kotlin.enums.EnumEntries;

public enum ListLoadState {
   LOADING,
   EMPTY,
   NONEMPTY;

   private static final EnumEntries $ENTRIES = g0.o_2.g(values());

   ListLoadState() {}
}
