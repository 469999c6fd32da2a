package app.favorites.ui

import app.checkout2.CheckoutCallbackFunction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Follows the saved colours for the screen's menu: the edit icon shows while there are colours;
 * when the last one goes, editing ends and hasRemovedLastColor marks that the list was just
 * emptied (the icon showed until then).
 */
internal class FavoritesMenuUpdater(private val viewModel: FavoritesViewModel) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        val isEmpty = value.isEmpty()
        viewModel.menuState().update {
            FavoritesUiState(!isEmpty && it.isInEditMode, !isEmpty, isEmpty && it.iconIsVisible)
        }
    }
}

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
