package app.colors

import androidx.compose.ui.graphics.Color

/**
 * What the colour detail page shows of one colour: its texts and properties, the colours of its
 * strip (previews), its coordinating and similar colours, and its images.
 */
data class ColorDetailPageModel(
    val identifier: String,
    val name: String,
    val hexCode: Color,
    val lightReflectanceScore: String,
    val locationNumber: String,
    val collections: List<String>,
    val colorFamilyNames: List<String>,
    val description: String,
    val isLightShade: Boolean,
    val hex: String,
    val isShippedForExterior: Boolean,
    val isShippedForInterior: Boolean,
    val red: String,
    val green: String,
    val blue: String,
    val colorPreviews: List<BasicColorDetails> = emptyList(),
    val previewStockImages: List<String> = emptyList(),
    val coordinatingColors: List<BasicColorDetails> = emptyList(),
    val similarColors: List<BasicColorDetails> = emptyList(),
    val colorStockImage: String = ""
) {
    fun copyWith(
        colorPreviews: List<BasicColorDetails>,
        previewStockImages: List<String>,
        coordinatingColors: List<BasicColorDetails>,
        similarColors: List<BasicColorDetails>,
        colorStockImage: String
    ) = copy(
        colorPreviews = colorPreviews,
        previewStockImages = previewStockImages,
        coordinatingColors = coordinatingColors,
        similarColors = similarColors,
        colorStockImage = colorStockImage
    )
}
