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
     * True only for English view without CE lite.
     */
    val isEnglishOnly: Boolean = (isEnglishView && !isCELite)
}
