package app.coroutines3

/** Bridge for a renamed name: Compose's MutableState (of any value) and MutableIntState. */
typealias MutableState = androidx.compose.runtime.MutableState<Any?>

typealias IntState = androidx.compose.runtime.MutableIntState

/** An int state's value read as a call (app/cart/payment/BillingPaymentContent.kt). */
fun androidx.compose.runtime.IntState.intValue(): Int = intValue
