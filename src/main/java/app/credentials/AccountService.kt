package app.credentials

/** Whether a user is signed in. */
interface AccountService {
    /** True when the signed-in user's account is complete and verified. */
    suspend fun isLoggedIn(): Boolean

    /** True while the sign-in service holds a session. */
    fun isSessionActive(): Boolean

    /** The saved colours' screen's name for isLoggedIn (the sign-in check behind LoginStatusChecker). */
    suspend fun checkAuthenticated(): Boolean = isLoggedIn()

    /** The save-colour action's name for isSessionActive. */
    suspend fun isLoggedIn2(): Boolean = isSessionActive()
}
