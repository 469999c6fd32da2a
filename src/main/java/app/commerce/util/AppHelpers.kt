package app.commerce.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.cart.payment.CheckoutViewModel
import app.checkout.ComponentFactory2
import app.checkout2.appScope
import app.ui.util3.Idle
import app.ui.util3.Initial
import checkout.card.BlankStatus
import checkout.card.ErrorMessage
import checkout.card.PaymentViewModel
import com.evdarex.diy.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import repository.result.Failure
import repository.result.Success
import state.DataState
import state.ThemeStore

object AppHelpers {
    /**
     * The card payment of the order under way: its button opens the payment session and submits
     * the card; an authorised payment calls [onSuccess], one that is not [onFailure] with its error
     * message. A session that cannot be opened shows the checkout's error dialog.
     */
    @Composable
    fun AuthorizePaymentScreen(fragment: Fragment, onFailure: (Any?) -> Unit, onSuccess: () -> Unit) {
        val checkoutModel: CheckoutViewModel = koinViewModel(scope = appScope())
        val cardPayment: PaymentViewModel = koinViewModel(scope = appScope())
        val components: ComponentFactory2 = koinInject(scope = appScope())
        val errors: ThemeStore = koinInject(scope = appScope())
        val scope = rememberCoroutineScope()
        val payment by cardPayment.state.collectAsState()

        // The billing view model opens its screen waiting (Idle); the card form is ready once shown.
        LaunchedEffect(Unit) { checkoutModel.checkoutState.setState(Initial) }
        LaunchedEffect(payment.status) {
            when (val status = payment.status) {
                BlankStatus -> onSuccess()
                is ErrorMessage -> onFailure(status)
                else -> Unit
            }
        }
        Button(
            onClick = {
                scope.launch {
                    checkoutModel.checkoutState.setState(Idle)
                    when (val session = checkoutModel.orderService.requestSession()) {
                        is Success<*> -> components.createCardComponent(cardPayment).submit()
                        is Failure<*> -> session.error?.let { checkoutModel.navigator.mapError(it) }?.let { errors.state.value = DataState(it) }
                    }
                    checkoutModel.checkoutState.setState(Initial)
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.pay_with_card_btn)) }
    }
}
