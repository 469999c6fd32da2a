package tracking

/** Reports what the user did on a screen, for analytics. */
interface EventTracker {
    fun logEvent(name: String, params: Map<String, Any?>)
}
