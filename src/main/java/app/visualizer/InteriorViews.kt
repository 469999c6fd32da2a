package app.visualizer

import app.dalroren.ImageKind
import app.dalroren.VisualizerImage

internal object InteriorViews {
    private val interiorOne = VisualizerImage(ImageKind.Stock, "INTERIOR_1")
    private val interiorTwo = VisualizerImage(ImageKind.Stock, "INTERIOR_2")
    private val interiorThree = VisualizerImage(ImageKind.Stock, "INTERIOR_3")
    private val interiorFour = VisualizerImage(ImageKind.Stock, "INTERIOR_4")

    /**
     * VISUALIZE (the visualizer's scenes) returns all four images in order; DETAIL (a colour's
     * detail) returns only one, so callers must handle either list length.
     */
    fun groupsForView(view: ViewMode): List<VisualizerImage> =
        when (view) {
            ViewMode.VISUALIZE -> listOf(interiorOne, interiorTwo, interiorThree, interiorFour)
            // A single image picked at random from the candidates
            ViewMode.DETAIL -> listOfNotNull(listOf(interiorOne, interiorFour).randomOrNull())
        }
}
