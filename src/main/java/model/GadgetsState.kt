package model

/** What the React gadgets last reported: the tinting, the active colour and the colour suggestions. */
data class GadgetsState(
    val tintingData: TintingData,
    val activeColor: ColorInfo?,
    val colorSuggestions: List<ColorInfo>,
)
