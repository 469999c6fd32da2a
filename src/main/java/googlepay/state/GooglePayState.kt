/*
 * Holds Google Pay button and auth state. toString names the object State and prints the component
 * as null, so its value never appears in the string.
 */
package googlepay.state

import googlepay.CheckoutSession

data class GooglePayState(
    val showButton: Boolean,
    val googlePayComponentData: CheckoutSession?,
    private val googlePayComponent: Any? = null,
    val googlePayAuthStatus: GooglePayAuthStatus,
) {
    override fun toString(): String {
        return "State(showButton=$showButton, googlePayComponentData=$googlePayComponentData, googlePayComponent=null, googlePayAuthStatus=$googlePayAuthStatus)"
    }
}
