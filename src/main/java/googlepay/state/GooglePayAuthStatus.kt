package googlepay.state

/** Where a Google Pay payment stands. */
open class GooglePayAuthStatus

/** The checkout's screens (app.checkout2.CheckoutScreens) name it so. */
typealias AuthorizationStatus = GooglePayAuthStatus

/** Google Pay is being prepared. */
object Loading : GooglePayAuthStatus()

/** Google Pay failed or is not available. */
class FailedStatus(val error: Throwable?) : GooglePayAuthStatus()
