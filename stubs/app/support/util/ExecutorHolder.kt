// Stand-in for the Facebook SDK's executor (the SDK is not served here), written from app/holder/TaggedHolder.kt's calls.
package app.support.util

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The executor background SDK work runs on. */
object ExecutorHolder {
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
}
