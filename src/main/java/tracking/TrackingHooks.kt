package tracking

import session.SessionEvent

/** Flushes a session event. */
interface TrackingHooks {
    fun flush(event: SessionEvent)
}
