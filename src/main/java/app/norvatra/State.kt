/*
 * Holds the colour tool's whole screen state as one immutable value that callers replace through
 * copy. mode derives the stage from two fields, and the companion gives Java callers a copy that
 * uses a bitmask to pick which fields to keep.
 */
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
     * Stays on the loader until recsAreProcessed is set, even if colours are already present;
     * after that, a non-empty list gives RECOMMENDATIONS and an empty one gives
     * NO_RECOMMENDATIONS.
     */
    val mode: VisualizerStage = if (!recsAreProcessed) {
        VisualizerStage.LOADER_VISUALIZER
    } else if (recommendedColors.isNotEmpty()) {
        VisualizerStage.RECOMMENDATIONS
    } else {
        VisualizerStage.NO_RECOMMENDATIONS
    }

    /**
     * With mask 1023, every field comes from state, giving an equal State. With mask 1022,
     * recommendedColors comes from the argument, and a null there makes !! throw
     * NullPointerException.
     */
    companion object {
        /** copy() as the Java callers write it: a set bit in [mask] keeps that field (in declaration order) of [state]. */
        @JvmStatic
        fun `copy$default`(
            state: State, recommendedColors: List<RecommendedColorDetails>?, screenColor: CRTColor?, userImage: UserImage?,
            dialogData: DialogData?, recsAreProcessed: Boolean, isExteriorImage: Boolean, isExtFeatureFlag: Boolean,
            showCarouselUserTip: Boolean, showSampleButton: Boolean, viewedResults: ViewedResults?, mask: Int,
        ) = State(
            if (mask and 1 != 0) state.recommendedColors else recommendedColors!!,
            if (mask and 2 != 0) state.screenColor else screenColor!!,
            if (mask and 4 != 0) state.userImage else userImage,
            if (mask and 8 != 0) state.dialogData else dialogData,
            if (mask and 16 != 0) state.recsAreProcessed else recsAreProcessed,
            if (mask and 32 != 0) state.isExteriorImage else isExteriorImage,
            if (mask and 64 != 0) state.isExtFeatureFlag else isExtFeatureFlag,
            if (mask and 128 != 0) state.showCarouselUserTip else showCarouselUserTip,
            if (mask and 256 != 0) state.showSampleButton else showSampleButton,
            if (mask and 512 != 0) state.viewedResults else viewedResults!!,
        )
    }
}
