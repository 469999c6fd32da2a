package checkout.card

import com.evdarex.diy.R

/** What the card payment screen shows about the payment. */
internal open class PaymentStatus

/** Waiting for the card. */
internal object PendingStatus : PaymentStatus()

/** Nothing to show: the payment was authorised. */
internal object BlankStatus : PaymentStatus()

/** The payment failed: a title and a body to show. */
internal data class ErrorMessage(
    val title: Int = R.string.not_working,
    val body: Int = R.string.error_body,
) : PaymentStatus()
