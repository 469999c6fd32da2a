package app.checkout

import app.time.TimeSource

/** Has the clock its timestamps are read from. */
interface CheckoutSession {
    val timeSource: TimeSource
}
