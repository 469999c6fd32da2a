package session

import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in session as the app keeps it: the server cart that belongs to it, once known. */
data class Session(val cartId: String? = null)

class SessionStore {
    val state = MutableStateFlow(Session())
}

/** The signed-in user. */
class User(val id: String)

/** Brings the user's server cart back into the app (the restore call is handed in). */
class CartRestoreService(private val restoreCart: suspend (userId: String, cartId: String?) -> Unit) {
    suspend fun restore(userId: String, cartId: String?) = restoreCart(userId, cartId)
}

class CartSync(val service: CartRestoreService)

/** After sign-in: restores the cart of the session for the user. */
class SessionRestorer(val cartSync: CartSync, val sessionStore: SessionStore, val user: User)
