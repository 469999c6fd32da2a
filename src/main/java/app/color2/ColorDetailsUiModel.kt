/*
 * Carries the same fields as the detailed info model, but with no defaults and with a resolved
 * ColorPalette color. Its label is the lrv string.
 */
package app.color2

import graphics.ColorPalette

data class ColorDetailsUiModel(
    val identifier: String,
    val name: String,
    val lrv: String,
    val hex: String,
    val locationNumber: String,
    val collections: List<Collection2>,
    val families: List<ColorFamilyChip>,
    val description: String,
    val isDark: Boolean,
    val isFavorite: Boolean,
    val isAddedToCart: Boolean,
    val color: ColorPalette,
    val availableIn: Int?,
) : Labeled {

    override fun label(): String = lrv
}
