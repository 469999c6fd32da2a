package app.credentials

/** Whether a user is signed in. */
interface AccountService {
    /** True when the signed-in user's account is complete and verified. */
    suspend fun isLoggedIn(): Boolean

    /** True while the sign-in service holds a session. */
    fun isSessionActive(): Boolean
}
