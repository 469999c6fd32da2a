/*
 * Screen-facing state: the favorites to show, load status, the selected location filter, and flags
 * for the availability filter, sign-in prompt, card and bottom button.
 */
package app.favorites.ui

import app.color.option.LocationOption
import app.scoring.SavedFavoritesModel

data class State(
    val favorites: List<SavedFavoritesModel>,
    val favoritesLoaded: Boolean,
    val screenType: ListLoadState,
    val selectedFilter: LocationOption,
    val shouldShowAvailabilityFilter: Boolean,
    val showSignInPrompt: Boolean,
    val showSignInCard: Boolean,
    val showBottomButton: Boolean
)
