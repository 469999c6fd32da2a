package lu

/** An analytics event's parameters, by key. */
interface AnalyticsEvent {
    fun toMap(): Map<String, Any?>
}
