package events

import session.SessionEvent

/** Told when a session event is cleared. */
interface EventHooks {
    fun onCleared(event: SessionEvent)
}
