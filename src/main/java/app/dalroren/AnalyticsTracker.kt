package app.dalroren

/** Tracks what the user has seen of the recommendations (a single in the colour tools' domain module). */
interface AnalyticsTracker {
    /** How many saved colours there were when the recommendations last looked (-1: not yet). */
    var seenResultCount: Int

    /** Forgets what was seen: the next recommendations start afresh. */
    fun reset()
}
