/*
 * Event telling whether a tinted image exists for a component's index.
 */
package app.dalroren

data class BridgeTintedImageAvailableEvent(
    val componentID: String,
    val index: Int,
    val available: Boolean
)
