package app.logging

import timber.log.Timber

/** The app's log: [info] for what the app does, [breadcrumb] for the steps that led up to a fault. */
object AppLogger {
    fun info(message: String) {
        Timber.i(message)
    }

    fun breadcrumb(message: String) {
        Timber.d("breadcrumb: %s", message)
    }
}
