// Bridges for obfuscated names (app/account/SwitchFunction.kt): y_2 is Compose's semantics property
// receiver (app.semantics.SemanticsReceiver); v_2.d(receiver, text) sets its content description.
package u3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

typealias y_2 = app.semantics.SemanticsReceiver

object v_2 {
    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
