package app.scene

import app.dalroren.BridgeColor
import app.dalroren.VisualizerScene
import app.colors.BasicColorDetails
import app.image.UserImage

data class VisualizerState @JvmOverloads constructor(
    val componentID: String,
    val selectedColor: BridgeColor? = null,
    val index: Int,
    val scenes: List<VisualizerScene>,
    val favorites: List<BasicColorDetails>,
    val userImage: UserImage?,
    val favoritesLoaded: Boolean,
    val isEVEnabled: Boolean,
) {
    /**
     * Null when index is outside scenes, including an empty list, so reading it never throws out
     * of bounds.
     */
    val selectedScene: VisualizerScene?
        get() = index.takeIf { it in scenes.indices }?.let { scenes[it] }
}
