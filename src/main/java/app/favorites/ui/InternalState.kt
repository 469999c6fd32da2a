/*
 * Immutable snapshot of the loaded favorites, sign-in status, prompt dismissal and list load
 * state.
 */
package app.favorites.ui


data class InternalState(
    val filterableFavorites: List<AvailabilityAwareFavoritesModel>,
    val favoritesLoaded: Boolean,
    val isAuthEnabled: Boolean,
    val isLoggedIn: Boolean,
    val promptHasBeenDismissed: Boolean,
    val screenType: ListLoadState
)
