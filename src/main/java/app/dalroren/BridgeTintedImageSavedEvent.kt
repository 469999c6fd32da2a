/*
 * Event reporting whether saving a component's tinted image at an index succeeded.
 */
package app.dalroren

data class BridgeTintedImageSavedEvent(
    val componentID: String,
    val index: Int,
    val success: Boolean,
    val message: String?
)
