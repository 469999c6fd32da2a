package app.colordetail

import android.graphics.Bitmap

/**
 * The colour detail page's image: a stock image (imageUrl) or the user's processed photo, with the
 * colour's overlays; whether it has loaded, and whether to show progress meanwhile.
 */
data class ImageState(
    val imageUrl: String? = null,
    val overlays: List<Any> = emptyList(),
    val processedImage: ProcessedImage? = null,
    val imageSignature: String = "",
    val isImageLoaded: Boolean = false,
    val options: Options = Options(),
) {
    data class ProcessedImage(val bitmap: Bitmap)

    data class Options(val showLoading: Boolean = true)
}
