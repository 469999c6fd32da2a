package app.norvatra

/**
 * selectedColor is fixed at construction, but copy() with a new currentSliderIndex computes it
 * again.
 */
data class RecommendedColorDetails(
    val colorDetail: CRTColor,
    val tintedImage: String?,
    val sliderColors: List<CRTColor>,
    val initialSliderIndex: Int,
    val currentSliderIndex: Int
) {
    // Falls back to the base color when the slider index is out of range
    val selectedColor: CRTColor = sliderColors.getOrNull(currentSliderIndex) ?: colorDetail

    /** The colour's lighter and darker variants, as the slider steps through them. */
    val filterList: List<CRTColor> get() = sliderColors
}
