package app.visualizer

import app.dalroren.ImageKind
import app.dalroren.VisualizerImage

internal object ExteriorViews {
    private val exteriorOne = VisualizerImage(ImageKind.Stock, "EXTERIOR_1")
    private val exteriorTwo = VisualizerImage(ImageKind.Stock, "EXTERIOR_2")
    private val exteriorThree = VisualizerImage(ImageKind.Stock, "EXTERIOR_3")
    private val exteriorSeven = VisualizerImage(ImageKind.Stock, "EXTERIOR_7")

    /**
     * VISUALIZE (the visualizer's scenes) returns three fixed images in order; DETAIL (a colour's
     * detail) returns one image, so callers must handle lists of either length.
     */
    fun groupsForView(view: ViewMode): List<VisualizerImage> =
        when (view) {
            ViewMode.VISUALIZE -> listOf(exteriorOne, exteriorTwo, exteriorThree)
            // A single image picked at random from the candidates
            ViewMode.DETAIL -> listOfNotNull(listOf(exteriorThree, exteriorSeven).randomOrNull())
        }
}
