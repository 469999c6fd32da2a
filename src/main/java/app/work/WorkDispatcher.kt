/*
 * Forwards dispatching and the dispatch-needed check to one delegate dispatcher, adding nothing of
 * its own.
 */
package app.work

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Hands all work on to a shared delegate dispatcher.
 */
internal object WorkDispatcher : CoroutineDispatcher() {

    /**
     * Read once at object initialization; both overrides use this same reference.
     */
    val delegate = k50.m0_2.a

    @Suppress("NewApi")
    override fun dispatch(
        context: CoroutineContext,
        block: Runnable,
    ): Unit = delegate.dispatch(context, block)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        @Suppress("NewApi")
        val isDispatchNeeded = delegate.isDispatchNeeded(context)
        return isDispatchNeeded
    }
}
