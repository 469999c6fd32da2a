package reporting

import timber.log.Timber

/** Reports an error the app recovers from (a non-fatal), with data that describes it. */
interface ErrorReporter {
    fun report(error: Throwable, data: Map<String, Any>)
}

/** Writes each non-fatal to the app's log. */
class LogErrorReporter : ErrorReporter {
    override fun report(error: Throwable, data: Map<String, Any>) {
        Timber.tag("NonFatal").e(error, "%s", data)
    }
}
