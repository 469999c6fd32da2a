package analytics

/** Receives a named event with its time. */
interface AnalyticsHooks {
    fun onEvent(s: String, l: Long)
}
