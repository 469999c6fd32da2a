/*
 * Models a color's detailed info with empty, false or null defaults for every field, so it can be
 * built with no arguments.
 */
package app.color2

import colorutil.toColorValue2

data class ColorDetailedInfoDataUiModel(
    val identifier: String = "",
    val name: String = "",
    val lrv: String = "",
    val hex: String = "",
    val locationNumber: String = "",
    val collections: List<Collection2> = emptyList(),
    val families: List<ColorFamilyChip> = emptyList(),
    val description: String = "",
    val isDark: Boolean = false,
    val isFavorite: Boolean = false,
    val isAddedToCart: Boolean = false,
    val availableIn: Int? = null,
) : Labeled {

    init {
        // converts the hex value; the result is not kept
        hex.toColorValue2()
    }

    /**
     * Label is the lrv string, not the name.
     */
    override fun label(): String = lrv
}
