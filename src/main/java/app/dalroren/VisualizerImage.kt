package app.dalroren

/**
 * The image data in use in the bridge visualizer.
 */
data class VisualizerImage(val type: ImageKind, val data: String)
