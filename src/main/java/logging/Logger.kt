package logging

import timber.log.Timber

/** Writes a line of the app's log, with the error that caused it where there is one. */
object Logger {
    fun log(error: Throwable, message: String) = Timber.e(error, message)

    fun warn(message: String) = Timber.w(message)

    fun error(error: Throwable, message: String) = Timber.e(error, message)
}
