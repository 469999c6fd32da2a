package logging

import timber.log.Timber

/** The app's log as the background jobs write to it. */
object Log {
    @JvmField
    val tree = Tree()

    class Tree {
        fun info(message: String) = Timber.i(message)

        fun error(error: Throwable, message: String) = Timber.e(error, message)
    }
}
