package app.logging

import timber.log.Timber

/** Bridge for a renamed library name: Timber's tagged logging. */
object Logging {
    val tree = Tree()

    class Tree {
        fun tag(tag: String) {
            Timber.tag(tag)
        }

        fun error(t: Throwable, message: String) = Timber.e(t, message)
    }
}
