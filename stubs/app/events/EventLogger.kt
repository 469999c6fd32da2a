package app.events

import timber.log.Timber

/**
 * Bridge for a renamed library class: the app's log (EventRegistry.eventBus), handing each call on
 * to Timber.
 */
class EventLogger {
    fun setTag(tag: String) {
        Timber.tag(tag)
    }

    fun tag(tag: String) = setTag(tag)

    fun forClass(tag: String) = setTag(tag)

    fun withSource(tag: String): Timber.Tree = Timber.tag(tag)

    fun log(message: String) = Timber.d(message)

    fun logDebug(message: String) = Timber.d(message)

    fun logThrowable(throwable: Throwable) = Timber.e(throwable)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    fun logError(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    fun logErrorFormat(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun logWarning(throwable: Throwable?, message: String, vararg args: Any?) = Timber.w(throwable, message, *args)

    fun e(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    fun w(throwable: Throwable?) = Timber.w(throwable)
}
