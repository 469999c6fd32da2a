package app.confirmation

import android.content.Context
import androidx.navigation.findNavController
import app.host.ScreenHost
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.checkout.confirmation.OrderConfirmationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.colorupdate.StartupCoroutine
import app.core4.CartDao
import cache.LocalCache
import org.koin.android.ext.android.get

/**
 * The order confirmation's way out (app/colordetail/ScreenLambda.kt case 28): kind 0 is the back
 * key, kind 1 the done button. The order is placed, so neither returns to the checkout's steps: both
 * empty the cart it came from (StartupCoroutine case 19) and go back to the cart, the checkout graph's
 * start.
 */
class ConfirmationAction(
    private val fragment: OrderConfirmationFragment,
    private val host: ScreenHost,
    private val scope: CoroutineScope,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> scope.launch {
                StartupCoroutine(LocalCache(fragment.get<CartDao>()), null, 19)(this)
                withContext(Dispatchers.Main) { host.findNavController().popBackStack(R.id.consolidatedCartFragment, false) }
            }
        }
    }
}
