/*
 * Google Pay auth status for an authorized payment, carrying its CheckoutSession.
 */
package googlepay.state

import googlepay.CheckoutSession

class AuthorizedStatus(val componentData: CheckoutSession) : GooglePayAuthStatus()
