package app.record

/** The user's row in User.db: flags kept on this device, the last sign-in time and session token. */
data class SessionRecord(
    val id: Int = 1,
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
    val lastLoggedIn: Long = 0L,
    val sessionToken: String? = null,
)
