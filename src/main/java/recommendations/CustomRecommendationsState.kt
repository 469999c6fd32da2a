package recommendations

import android.graphics.Bitmap
import app.norvatra.State

/**
 * What the recommendations screen shows: the user's photo, the recommendations' state for it
 * (app.norvatra.State: the recommended colours, the colour on screen, the open dialog), and
 * whether the web content needs the bottom CSS workaround (phones).
 */
data class CustomRecommendationsState(
    val photo: Bitmap? = null,
    val visualizer: State = State(),
    val webWorkaroundBottomCSS: Boolean = false,
)
