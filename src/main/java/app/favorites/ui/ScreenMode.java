/*
 * Two screen modes that FavoritesUiState chooses between from its edit and removed-last-color
 * flags.
 */
package app.favorites.ui;

import kotlin.enums.EnumEntries;

public enum ScreenMode {
   COLORS,
   LOGIN;

   private static final EnumEntries $ENTRIES = g0.o_2.g(values());

   ScreenMode() {}
}
