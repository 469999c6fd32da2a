package app.events

import timber.log.Timber

/** The app's log: each line is handed on to Timber, tag(...) names the next one. */
class EventLogger {
    fun tag(tag: String): EventLogger {
        Timber.tag(tag)
        return this
    }

    fun log(message: String) = Timber.d(message)
}
