package logging

import timber.log.Timber

/** The app's log: each line goes to Timber. */
object Logs {
    /** Tags the next line and writes lines at debug level. */
    val instance: Log = Log()

    class Log {
        fun tag(tag: String): Log {
            Timber.tag(tag)
            return this
        }

        fun debug(message: String) = Timber.d(message)

        fun info(message: String) = Timber.i(message)

        fun error(e: Throwable, message: String) = Timber.e(e, message)
    }
}

/** The log that events of the running app are written to. */
val eventBus: Logs.Log get() = Logs.instance
