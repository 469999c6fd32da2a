package app.effects

import androidx.compose.foundation.ScrollState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The effect a form screen launches when its error section shows or goes (the link step, ScreenLambda2
 * kind 7): the form scrolls back to its top, where the message is.
 */
class ScrollResetEffect(
    private val scrollState: ScrollState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { scrollState.animateScrollTo(0) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
