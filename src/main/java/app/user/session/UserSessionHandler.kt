package app.user.session

/** Knows whether the user is signed in and keeps the user store up to date with it. */
interface UserSessionHandler {
    suspend fun checkSignedIn(): Boolean

    suspend fun updateUserRepo(signedIn: Boolean)
}
