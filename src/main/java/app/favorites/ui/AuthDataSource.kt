package app.favorites.ui

import app.credentials.AccountService
import app.ui.util3.ApiEnvironment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The sign-in session as screens follow it: whether the user is signed in, read again on each change of the app-wide state. */
class AuthDataSource(private val account: AccountService, private val appState: ApiEnvironment) {
    fun getSessionFlow(): Flow<Boolean> = appState.updates.map { account.checkAuthenticated() }
}
