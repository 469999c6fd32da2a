package app.dalroren

/**
 * Maps a segment in an image to the paint color applied to it.
 */
data class SceneSegment(val id: String, val color: BridgeColor?)
