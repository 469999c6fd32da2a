// Stand-in for Compose foundation's clickable node internals under their obfuscated names, as
// app/completeprofile/ReferenceDispatcher.kt case 16 (the node's focus change) reads them: f_2 the
// node (H0 the key presses in flight, w0 its interaction source, C0 what it does on gaining focus,
// D0 on losing it), e_2 Compose's scatter map of those presses (a its metadata words, eight one-byte
// slots each, c its values, a() empties it), c_2 the coroutine that cancels one press. The real ones
// are internal to Compose; nothing in the app makes these.
package d1

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

interface f_2 {
    val H0: e_2
    val w0: MutableInteractionSource?
    val coroutineScope: CoroutineScope
    fun C0()
    fun D0()
}

class e_2(@JvmField val a: LongArray, @JvmField val c: Array<Any?>) {
    fun a() {
        a.fill(-9187201950435737472L)
        c.fill(null)
    }
}

class c_2(
    private val node: f_2,
    private val press: PressInteraction.Press,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { node.w0?.emit(PressInteraction.Cancel(press)) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
