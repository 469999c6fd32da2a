package savedcolors

import colordata.SavedColor

/**
 * What the visualize screen shows: the saved colours, the one selected (null while none is), the
 * colour on the room scene, and whether the saved colours are still loading.
 */
data class SavedColorsState(
    val savedColorsPillow: List<SavedColor> = emptyList(),
    val selectedColorPillow: SavedColor? = null,
    val visualization: SavedColor? = null,
    val loading: Boolean = true,
)
