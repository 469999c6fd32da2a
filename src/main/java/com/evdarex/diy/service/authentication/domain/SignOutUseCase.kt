/*
 * Signs the user out through a fixed sequence of steps. It runs an optional sync, cancels the
 * scheduled sync, dismisses the held listener and logs out of the session provider. It then clears
 * the cookie jar and calls a repository on the IO dispatcher. Finally it clears the cached account
 * number, the registry and the stored token with its expiry.
 */
package com.evdarex.diy.service.authentication.domain

import app.airship.ListenerHolder
import app.colors.sync.ColorSyncScheduler
import app.credentials.ColorRepository
import com.evdarex.diy.service.authentication.data.GigyaProvider
import com.evdarex.diy.service.authentication.data.JwtProvider
import com.evdarex.diy.service.authentication.data.SessionDelayable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.CartRepository as ChapterRepository
import app.commerce.profile.CommerceProfileCache
import signin.CookieStore
import web.ReflectionUtils2

class SignOutUseCase(
    private val session: GigyaProvider,
    private val cookieStore: CookieStore,
    private val tokenStore: ListenerHolder,
    private val dispatcher: ChapterRepository,
    private val userState: CommerceProfileCache,
    private val profileSync: AuthRequestMarker,
    private val delay: ColorRepository,
    private val pushRegistration: ColorSyncScheduler,
    private val accountStore: SessionDelayable,
) : AuthStepDispatcher {

    // Signs the user out and clears the locally held session and profile state.
    override suspend fun signOut(syncFirst: Boolean) {
        if (syncFirst) {
            // Runs only when syncFirst is true, before any state is torn down.
            delay.performSync()
        }
        pushRegistration.cancelSync()
        val token = tokenStore.listener
        token.onDismiss()
        this.session.gigya.logout()
        val cookieJar = this.cookieStore.cookies
        ReflectionUtils2.cookiesFor(cookieJar).clear()
        withContext(Dispatchers.IO) {
            // Runs on Dispatchers.IO; the clears below happen only after it returns.
            dispatcher.fetchDashboardData()
        }
        this.userState.cachedAccountNumber.value = null
        this.profileSync.deleteRegistry()
        val store = this.accountStore
        (store as JwtProvider).cachedToken = null
        store.expiresAt = 0L
    }
}
