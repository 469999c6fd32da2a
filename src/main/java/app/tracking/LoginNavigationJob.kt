package app.tracking

import app.analytics.AnalyticsLogger
import app.analytics.FirebaseScreenViewParams
import app.analytics.ScreenViewParams
import app.analytics.ScreenViewTracker

/**
 * The screen views the screens log (app.tracking.ResourceProvider), handed to the analytics tracker
 * as its Firebase parameters: the category is the colour family, the subcategory the collection.
 */
internal class LoginNavigationJob(
    private val screenViewTracker: ScreenViewTracker,
    @Suppress("unused") private val analyticsLogger: AnalyticsLogger,
) : ResourceProvider {
    override fun logScreenView(params: ScreenViewParams) {
        screenViewTracker.trackScreenView(
            FirebaseScreenViewParams(
                screenName = params.screenName,
                colorFamily = params.category,
                filterType = params.filterType,
                colorCollection = params.subcategory,
                colorId = params.colorId,
                colorName = params.colorName,
                roomName = params.roomName,
            )
        )
    }
}
