package app.favorites.ui

import app.scoring.SavedFavoritesModel

/**
 * Data class, so copies with identical fields compare equal.
 */
data class InternalState(
    val filterableFavorites: List<SavedFavoritesModel>,
    val favoritesLoaded: Boolean,
    val isAuthEnabled: Boolean,
    val isLoggedIn: Boolean,
    val promptHasBeenDismissed: Boolean,
    val screenType: ListLoadState
)
