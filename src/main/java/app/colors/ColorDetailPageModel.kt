package app.colors

import androidx.compose.ui.graphics.Color

/**
 * The colour detail page's model, [ColorDetailsPageModel], under the names the colour detail
 * repository builds it with; its strip, stock images and related colours come with [copyWith].
 */
fun ColorDetailPageModel(
    identifier: String,
    name: String,
    hexCode: Color,
    lightReflectanceScore: String,
    locationNumber: String,
    collections: List<String>,
    colorFamilyNames: List<String>,
    description: String,
    isLightShade: Boolean,
    hex: String,
    isShippedForExterior: Boolean,
    isShippedForInterior: Boolean,
    red: String,
    green: String,
    blue: String,
) = ColorDetailsPageModel(
    identifier, name, hexCode.value.toLong(), lightReflectanceScore, locationNumber, collections,
    colorFamilyNames, description, isLightShade, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
    emptyList<Any>(), hex, isShippedForExterior, isShippedForInterior, "", red, green, blue,
)

fun ColorDetailsPageModel.copyWith(
    colorPreviews: List<BasicColorDetails>,
    previewStockImages: List<String>,
    coordinatingColors: List<BasicColorDetails>,
    similarColors: List<BasicColorDetails>,
    colorStockImage: String,
): ColorDetailsPageModel = ColorDetailsPageModel.copy(
    this, color, ArrayList(colorPreviews), ArrayList(previewStockImages), coordinatingColors,
    ArrayList(similarColors), colorStockImage, 4,
)
