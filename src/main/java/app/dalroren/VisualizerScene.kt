package app.dalroren

data class VisualizerScene @JvmOverloads constructor(
    val id: String? = null,
    val image: VisualizerImage,
    val type: SceneKind = SceneKind.Interior,
    val color: BridgeColor? = null,
    val tintedImageAvailable: Boolean = false,
    val segments: List<SceneSegment> = emptyList(),
    val selectedSegmentID: String? = null,
    val tintedImage: VisualizerImage? = null,
    val label: String? = null,
) {
    /**
     * For exterior scenes, the color of the selected segment if it has one; otherwise the scene color.
     */
    val resolveColor: BridgeColor?
        get() =
            when (type) {
                // Interior scenes ignore segments and selectedSegmentID.
                SceneKind.Interior -> color
                // Falls back to the scene color when no segment ID matches selectedSegmentID or
                // the matching segment has no color.
                SceneKind.Exterior ->
                    segments.firstOrNull { it.id == selectedSegmentID }?.color ?: color
            }
}
