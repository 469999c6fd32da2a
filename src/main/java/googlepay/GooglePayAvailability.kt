package googlepay

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether Google Pay can be offered for a payment method, as its availability check answered (FlagUpdateAction). */
sealed interface GooglePayAvailability

/** Google Pay can be offered, with the parameters it runs with. */
class Available(val params: Any) : GooglePayAvailability

/** Google Pay can't be offered. */
object Unavailable : GooglePayAvailability

/** The Google Pay component's state: its parameters once known, and the availability check's answer. */
data class GooglePayDelegateState(val params: Any? = null, val availability: GooglePayAvailability? = null)

/** Holds the Google Pay component's state, which the availability check (FlagUpdateAction) updates. */
class GooglePayDelegate {
    val state = MutableStateFlow(GooglePayDelegateState())
}
