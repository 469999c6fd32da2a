package profile

/** Where the signed-in user's commerce profile id is kept; empty while the user has none. */
fun interface CommerceProfileStore {
    fun profileId(): String
}
