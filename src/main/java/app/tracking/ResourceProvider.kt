package app.tracking

import app.analytics.ScreenViewParams

/** Where screen views are reported for analytics. */
interface ResourceProvider {
    fun logScreenView(params: ScreenViewParams)
}
