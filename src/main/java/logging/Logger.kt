package logging

import timber.log.Timber

/** Writes a line of the app's log, with the error that caused it where there is one. */
object Logger {
    fun log(error: Throwable, message: String) = Timber.e(error, message)

    /** Writes an error line under [tag]. */
    fun log(tag: String, message: String, error: Throwable) = Timber.tag(tag).e(error, message)

    fun warn(message: String) = Timber.w(message)

    /** Whether lines of [priority] (android.util.Log's levels) under [tag] are logged. */
    fun isLoggable(priority: Int, tag: String): Boolean = android.util.Log.isLoggable(tag, priority)

    fun error(error: Throwable, message: String) = Timber.e(error, message)

    /** Writes an error line with its detail (a message that may be absent). */
    fun error(message: String, detail: String?) = Timber.e("%s: %s", message, detail)

    fun info(message: String) = Timber.i(message)

    /** A line at [priority] under [tag], as the camera's surface processing writes it. */
    fun log(priority: Int, tag: String) = Timber.tag(tag).log(priority, "$tag event")

    /** Fresco's verbose lines (FLog.v), tagged with the class that writes them. */
    fun verbose(source: Class<*>, format: String, first: Any?, second: Any?, third: Any?) =
        com.facebook.common.logging.FLog.v(source, format, first, second, third)

    fun verboseCount(format: String, count: Int, source: Class<*>) = com.facebook.common.logging.FLog.v(source, format, count)

    /** An error line under [tag]. */
    fun error(tag: String) = Timber.tag(tag).e("$tag failed")

    fun debug(message: String) = Timber.d(message)
}
