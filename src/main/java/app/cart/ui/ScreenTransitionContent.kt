/*
 * Picks the screen body for each ListViewState inside an animated content transition. Everything
 * it shows comes from the CartState and the callbacks captured at construction. CONTENT hands the
 * header, body and footer callbacks to CartContent. SAVED_COLORS passes the state's items and its
 * load flag along with four more callbacks. CHECKOUT shows SavedColorsSection with the actions
 * callback.
 */
package app.cart.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorDefaults

/**
 * Each callback is held only to be forwarded to one of the state-specific composables; this class
 * calls none of them directly.
 */
class ScreenTransitionContent(
    private val screenModel: CartState,
    private val headerContent: (Any?) -> Unit,
    private val bodyContent: (Any?, Any?) -> Unit,
    private val footerContent: () -> Unit,
    private val sideContent: (Any?) -> Unit,
    private val extraContent: () -> Unit,
    private val extraActions: () -> Unit,
    private val contentBuilder: (Any?) -> Unit,
    private val actionsContent: () -> Unit
) : @Composable (AnimatedContentScope, ListViewState) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        screenState: ListViewState
    ) {
        when (screenState) {
            // EMPTY draws no content, only a box that fills the available space with the theme
            // background.
            ListViewState.EMPTY ->
                Box(Modifier.fillMaxSize().background(ColorDefaults.BackgroundColor))

            ListViewState.CONTENT ->
                CartContent(
                    screenState = screenModel,
                    headerContent = headerContent,
                    bodyContent = bodyContent,
                    footerContent = footerContent,
                )
            // Visibility follows screenModel.hasLoaded, while the items list is passed along
            // whatever that flag's value.
            ListViewState.SAVED_COLORS ->
                SavedColorsContent(
                    items = screenModel.items,
                    isContentVisible = screenModel.hasLoaded,
                    sideContent = sideContent,
                    extraContent = extraContent,
                    extraActions = extraActions,
                    contentBuilder = contentBuilder,
                )

            ListViewState.CHECKOUT ->
                SavedColorsSection(actionsContent = actionsContent)
        }
    }
}
