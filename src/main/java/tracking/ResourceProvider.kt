package tracking

import app.analytics.FirebaseScreenViewParams

/** Sends a screen view to analytics (app.analytics.ScreenViewTracker). */
internal interface ResourceProvider {
    fun trackScreenView(params: FirebaseScreenViewParams)
}
