/*
 * Holds a swatch's color, identifier, display name and label color.
 */
package app.color2

import graphics.ColorPalette

data class BasicColorSwatchInfo(
    val color: ColorPalette,
    val identifier: String,
    val name: String,
    val labelColor: ColorPalette,
)
