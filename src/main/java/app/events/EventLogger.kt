package app.events

import timber.log.Timber

/** The app's log: each line is handed on to Timber, tag(...) names the next one. */
class EventLogger {
    fun tag(tag: String): EventLogger {
        Timber.tag(tag)
        return this
    }

    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun trace(message: String) = Timber.d(message)

    fun setTag(tag: String) {
        Timber.tag(tag)
    }

    fun forClass(tag: String) = setTag(tag)

    fun withSource(tag: String): Timber.Tree = Timber.tag(tag)

    fun logDebug(message: String) = Timber.d(message)

    fun logThrowable(throwable: Throwable) = Timber.e(throwable)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    fun logError(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    fun logErrorFormat(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun logWarning(throwable: Throwable?, message: String, vararg args: Any?) = Timber.w(throwable, message, *args)

    fun e(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    fun w(throwable: Throwable?) = Timber.w(throwable)

    /** A named event of the running app, as a log line. */
    fun event(name: String) = Timber.i("event: %s", name)

    fun info(message: String) = Timber.i(message)

    fun error(message: String) = Timber.e(message)
}
