package app.support.util

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The executor background SDK work runs on. */
object ExecutorHolder {
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
}
