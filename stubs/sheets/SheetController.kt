// Bridge for a renamed library name: Material 3's bottom sheet state, shown and hidden with the
// caller's continuation.
package sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import support.callSuspending

@OptIn(ExperimentalMaterial3Api::class)
class SheetController(@JvmField val state: SheetState) {
    fun show(continuation: Continuation<*>): Any? = callSuspending(continuation) { state.show() }

    fun hide(continuation: Continuation<*>): Any? = callSuspending(continuation) { state.hide() }

    fun isVisible(): Boolean = state.isVisible
}
