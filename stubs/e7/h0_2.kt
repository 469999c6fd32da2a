// Bridge for an obfuscated name: the effect app/util4/MiscUtils.kt's rememberFlag launches (a
// LaunchedEffect block): it follows the source's interactions and holds the flag true while one that
// started (a press, focus, hover or drag) has not ended.
package e7

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * This stub drops completion and kind, unlike a compiled Kotlin suspend lambda, which passes its
 * completion to its SuspendLambda base; here the block resumes only the continuation given to
 * invoke.
 */
class h0_2(
    private val source: InteractionSource,
    private val flag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            val open = mutableListOf<Interaction>()
            source.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press, is FocusInteraction.Focus, is HoverInteraction.Enter, is DragInteraction.Start -> open.add(interaction)
                    is PressInteraction.Release -> open.remove(interaction.press)
                    is PressInteraction.Cancel -> open.remove(interaction.press)
                    is FocusInteraction.Unfocus -> open.remove(interaction.focus)
                    is HoverInteraction.Exit -> open.remove(interaction.enter)
                    is DragInteraction.Stop -> open.remove(interaction.start)
                    is DragInteraction.Cancel -> open.remove(interaction.start)
                }
                flag.value = open.isNotEmpty()
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
