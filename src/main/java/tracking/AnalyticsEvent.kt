package tracking

/** An analytics event a screen reports, by name. */
data class AnalyticsEvent(val name: String)
