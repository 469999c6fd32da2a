package googlepay.state

/** Where a Google Pay payment stands. */
open class GooglePayAuthStatus

/** Google Pay is being prepared. */
object Loading : GooglePayAuthStatus()

/** Google Pay failed or is not available. */
class FailedStatus(val error: Throwable?) : GooglePayAuthStatus()
