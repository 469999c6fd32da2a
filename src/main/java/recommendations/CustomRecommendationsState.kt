package recommendations

import android.graphics.Bitmap
import calculator.RecommendedColor

/**
 * What the recommendations screen shows: the user's photo, whether the recommendations are being
 * worked out, the colours recommended for it (best first; empty with [isLoading] false: none
 * found), whether the start-over question is open, and whether the web content needs the bottom
 * CSS workaround (phones).
 */
data class CustomRecommendationsState(
    val photo: Bitmap? = null,
    val isLoading: Boolean = false,
    val recommendations: List<RecommendedColor> = emptyList(),
    val showStartOverDialog: Boolean = false,
    val webWorkaroundBottomCSS: Boolean = false,
)
