/*
 * Holds the color lists and two language flags for a color-finding screen as one immutable value.
 * It adds a derived English-only flag and a mask-driven copy helper for Java callers.
 */
package app.findcolor

data class State(
    val colorCollections: List<ColorCollection>,
    val browseColors: List<Color>,
    val roomColors: List<Color>,
    val exteriorColors: List<Color>,
    val isEnglishView: Boolean,
    val isCELite: Boolean,
) {

    /**
     * Computed at construction, and recomputed by copy. It is true only for isEnglishView true
     * with isCELite false; any other pair gives false.
     */
    val isEnglishOnly: Boolean = (isEnglishView && !isCELite)

    /**
     * For example, mask 5 (bits 1 and 4) keeps state's colorCollections and roomColors even when
     * new lists are passed. A null list also keeps the old value whatever the mask. The two
     * Booleans come from the arguments unless bit 16 or 32 is set.
     */
    companion object {
        /** copy in the form the Java callers use: a field whose bit (1, 2, 4 ... in field order) is set in [mask] keeps its value. */
        @JvmStatic
        fun copy(
            state: State, colorCollections: List<ColorCollection>?, browseColors: List<Color>?, roomColors: List<Color>?,
            exteriorColors: List<Color>?, isEnglishView: Boolean, isCELite: Boolean, mask: Int,
        ) = state.copy(
            colorCollections = if (mask and 1 != 0 || colorCollections == null) state.colorCollections else colorCollections,
            browseColors = if (mask and 2 != 0 || browseColors == null) state.browseColors else browseColors,
            roomColors = if (mask and 4 != 0 || roomColors == null) state.roomColors else roomColors,
            exteriorColors = if (mask and 8 != 0 || exteriorColors == null) state.exteriorColors else exteriorColors,
            isEnglishView = if (mask and 16 != 0) state.isEnglishView else isEnglishView,
            isCELite = if (mask and 32 != 0) state.isCELite else isCELite,
        )
    }
}
