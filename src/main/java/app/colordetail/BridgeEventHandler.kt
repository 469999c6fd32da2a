package app.colordetail

import app.colors.ScreenLoadedState
import app.dalroren.BridgeTintedImageAvailableEvent
import app.dalroren.BridgeTintedImageSavedEvent
import app.dalroren.DalroRenIndex
import app.dalroren.DalroRenScene
import app.dalroren.SceneSegment
import app.experience.VisualizationExperience
import app.image.UserImage
import app.ui.selection.CheckmarkOption
import com.evdarex.diy.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * What the colour page's view model does with each value of the flows RefreshStep collects, as
 * the visualizer's SceneStateCollector does for its page; [kind] is RefreshStep's variant and
 * decides the cast: 0 a tinted photo's save (the snack bar tells it), 1 the app's experience,
 * 2 the page's load state, 3 whether the scene's tinted image is available, 4 the user's photo,
 * 5 the scene shown and 6 a processed scene, each only for this page's visualizer.
 */
class BridgeEventHandler(private val viewModel: ColorDetailViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = viewModel.uiState
        when (kind) {
            0 -> {
                val event = value as BridgeTintedImageSavedEvent
                if (event.componentID == state.value.componentID) {
                    viewModel.historyStore.primaryState.value = if (event.success) {
                        CheckmarkOption(R.string.photo_saved_successfully, null, 0)
                    } else {
                        CheckmarkOption(R.string.photo_not_saved_successfully, null, 0L, 8)
                    }
                }
            }
            1 -> {
                val experience = value as VisualizationExperience? ?: return
                state.update { it.copy(visualizationExperience = experience) }
            }
            // The page's loading flag stays up until both the colour and its image are in.
            2 -> (viewModel.queryState as androidx.compose.runtime.MutableState<Boolean>).value = !(value as ScreenLoadedState).loaded
            3 -> {
                val event = value as BridgeTintedImageAvailableEvent
                state.update {
                    if (event.componentID == it.componentID && event.index == it.index) {
                        it.copy(tintedImageAvailable = event.available)
                    } else {
                        it
                    }
                }
            }
            // A null photo (removed, or none stored) clears the page's.
            4 -> state.update { it.copy(userImage = value as UserImage?) }
            5 -> state.update { it.copy(index = (value as DalroRenIndex).index) }
            else -> {
                val event = value as DalroRenScene
                state.update { current ->
                    // The index counts the page's scenes (the photo first); the scene is replaced
                    // in the stock list that holds it. The photo's own scene is left as it is.
                    val target = current.scenes.getOrNull(event.index) ?: return@update current
                    val processed = target.copy(
                        id = event.sceneID,
                        type = event.sceneType,
                        segments = event.segments.map { SceneSegment(it.toString(), null) },
                    )
                    current.copy(
                        stockInteriorScenes = current.stockInteriorScenes.map { if (it === target) processed else it },
                        stockExteriorScenes = current.stockExteriorScenes.map { if (it === target) processed else it },
                    )
                }
            }
        }
    }
}
