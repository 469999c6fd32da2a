/*
 * Reads a Compose State and reduces its value to one result chosen by the branch fixed at
 * construction. Each call reads store.value afresh, and a value of another type throws
 * ClassCastException.
 */
package findcolor

import androidx.compose.runtime.State
import app.findcolor.ColorsState
import app.checkout2.CheckoutState
import app.navigation.IdleState
import app.navigation.ScreenState
import app.ui.util3.Idle
import app.ui.util3.Initial
import checkout.card.PaymentState

internal class FindColorStateSource(
    private val store: State<*>,
    private val branch: Int,
) : () -> Any {
    override fun invoke(): Any {
        val store = store
        return when (branch) {
            0 -> {
                val state = store.value as ColorsState
                // An empty browseColors list yields Idle, and any entries yield Initial.
                if (state.browseColors.isEmpty()) Idle else Initial
            }

            1 -> {
                val state = store.value as CheckoutState
                state.state
            }

            2 -> {
                val state = store.value as PaymentState
                state.state
            }

            else -> {
                val state = store.value as ScreenState
                // Returns a Boolean, true whenever the screen state is anything other than
                // IdleState.
                state.state != IdleState
            }

        }
    }
}
