package app.colorupdate

import app.cards.CardRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The saved-colours snackbar model as TabStateCoroutine's favourites cases read it: its card
 * repository and its snackbar state (SnackBarViewModel implements it with its repository and state).
 */
internal interface FavoritesViewModel {
    val favoritesRepository: CardRepository
    val uiState: MutableStateFlow<FavoritesSnackBarState>
}
