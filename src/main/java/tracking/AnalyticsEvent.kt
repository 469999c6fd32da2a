package tracking

import app.analytics.FirebaseScreenViewParams

/** An analytics event's parameters, as Firebase takes them. */
interface AnalyticsEvent {
    fun getParams(): Map<String, String>

    companion object {
        /** The view of the screen of that name (how the sign-in steps report theirs). */
        operator fun invoke(name: String): AnalyticsEvent = FirebaseScreenViewParams(name)
    }
}
