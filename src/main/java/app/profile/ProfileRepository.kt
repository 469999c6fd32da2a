package app.profile

/** The user store's record of whether the user is signed in. */
interface ProfileRepository {
    suspend fun isSignedIn(): Boolean

    suspend fun setSignedIn(signedIn: Boolean)
}
