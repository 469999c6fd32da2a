package tracking

import app.analytics.ScreenViewParams

/** Reports that a screen was viewed, for analytics. */
fun interface ScreenTracker {
    fun track(params: ScreenViewParams)
}
