/*
 * Reloads the favourites, then the prompt state, then sends a screen-view event titled "Your Saved
 * Colors", each step awaited in turn.
 */
package app.favorites.ui

import app.analytics.ScreenViewParams
import kotlinx.coroutines.CoroutineScope

class SavedColorsSuspendLambda(
    private val viewModel: SavedColorsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshFavorites()
        viewModel.updatePromptState()
        viewModel.messageQueue.send(ScreenViewParams("Your Saved Colors"))
    }
}
