package app.image

import android.graphics.Bitmap
import app.experience.VisualizationExperience

/**
 * Pairs a bitmap with its file path and its visualization experience.
 */
data class UserImage(
    val path: String,
    val image: Bitmap,
    val visualizationExperience: VisualizationExperience
) {
    init {
        // The bitmap's dimensions are read once when the image is wrapped.
        image.width
        image.height
    }
}
