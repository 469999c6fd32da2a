package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports a screen view to analytics (a Firebase screen_view event with the screen's name and
 * what it shows), for the screens that report through resources.ResourceProvider,
 * app.tracking.ResourceProvider or analytics.ResourceProvider (by the screen's name alone).
 */
class ScreenViewReporter(private val analyticsLogger: AnalyticsLogger) :
    resources.ResourceProvider, app.tracking.ResourceProvider, analytics.ResourceProvider,
    usecases.LogScreenViewUsecase {

    override fun log(params: ScreenViewParams) = logScreenView(params)

    override fun track(params: ScreenViewParams) = logScreenView(params)

    override fun track(event: tracking.AnalyticsEvent) = logScreenView(ScreenViewParams(event.name))

    override fun logScreenView(params: ScreenViewParams) {
        val values = mapOf(
            FirebaseAnalytics.Param.SCREEN_NAME to params.screenName,
            "category" to params.category,
            "subcategory" to params.subcategory,
            "filter_type" to params.filterType,
            "color_id" to params.colorId,
            "color_name" to params.colorName,
            "room_name" to params.roomName,
        ).filterValues { it != null }
        analyticsLogger.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, values)
    }
}
