package app.norvatra

import app.color2.DialogData
import app.image.UserImage

data class State(
    val recommendedColors: List<RecommendedColorDetails> = emptyList(),
    val screenColor: CRTColor = CRTColor(),
    val userImage: UserImage? = null,
    val dialogData: DialogData? = null,
    val recsAreProcessed: Boolean = false,
    val isExteriorImage: Boolean = false,
    val isExtFeatureFlag: Boolean = false,
    val showCarouselUserTip: Boolean = true,
    val showSampleButton: Boolean = true,
    val viewedResults: ViewedResults = ViewedResults(false, false),
) {
    /**
     * The loader takes precedence: until recsAreProcessed is true, mode stays LOADER_VISUALIZER
     * even if recommendations are already present. A processed empty list gives
     * NO_RECOMMENDATIONS.
     */
    val mode: VisualizerStage = if (!recsAreProcessed) {
        VisualizerStage.LOADER_VISUALIZER
    } else if (recommendedColors.isNotEmpty()) {
        VisualizerStage.RECOMMENDATIONS
    } else {
        VisualizerStage.NO_RECOMMENDATIONS
    }
}
