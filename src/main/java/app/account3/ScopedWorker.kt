package app.account3

/**
 * The user's Paint Perks number as the account screen knows it: not looked up yet ([Unresolved]),
 * looked up and absent or failed ([Unavailable]), or a [ValidNumber] that gets a QR code.
 */
sealed class ScopedWorker

object Unresolved : ScopedWorker() {
    override fun toString(): String = "Unresolved"
}

object Unavailable : ScopedWorker() {
    override fun toString(): String = "Unavailable"
}
