package savedcolors

import app.scene.VisualizerViewModel
import colordata.SavedColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The visualize screen's state and what its actions do to it: the saved colours the visualizer
 * loaded, a swatch selected (the first until one is tapped).
 */
class SavedColorsActionProcessor(visualizer: VisualizerViewModel) {
    private val tapped = MutableStateFlow<SavedColor?>(null)

    val state = combine(visualizer.visualizeState, tapped) { visualize, tapped ->
        val selected = tapped ?: visualize.favorites.firstOrNull()
        SavedColorsState(visualize.favorites, selected, selected, loading = !visualize.favoritesLoaded)
    }

    /** A tapped swatch becomes the selected colour and the one on the room. */
    fun select(color: SavedColor) {
        tapped.value = color
    }
}
