package app.favorites.ui

import app.checkout2.CheckoutCallbackFunction
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
internal fun FavoritesViewModel.menuState() = uiState as MutableStateFlow<FavoritesUiState>

/** The menu button: starts editing the saved colours, or ends it, while the icon shows (CheckoutCallbackFunction's last case). */
fun FavoritesViewModel.toggleEditMode() {
    CheckoutCallbackFunction(0, this, FavoritesViewModel::class.java, "toggleEditMode", "toggleEditMode()V", 0, 29).invoke()
}

/** A copy with the given flags changed (the Java class has only copy\$default). */
fun FavoritesUiState.copy(
    isInEditMode: Boolean = this.isInEditMode,
    iconIsVisible: Boolean = this.iconIsVisible,
    hasRemovedLastColor: Boolean = this.hasRemovedLastColor,
) = FavoritesUiState(isInEditMode, iconIsVisible, hasRemovedLastColor)
