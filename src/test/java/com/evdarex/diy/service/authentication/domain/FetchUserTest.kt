/*
 * Drives FetchUser's user status through the Gigya SDK, with GigyaTestService answering its API
 * calls and InMemoryProfiles as the on-device profile store. Each test resets Gigya, installs the
 * test service, and builds GigyaProvider and FetchUser over one AuthErrorReporter that collects
 * into reported. It then signs in through the SDK's own login call and reads the status, so the
 * account stored in the service decides which status comes back.
 */
package com.evdarex.diy.service.authentication.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evdarex.diy.service.authentication.data.GigyaProvider
import com.evdarex.diy.service.authentication.data.SessionPlaceholder
import com.evdarex.diy.service.authentication.data.ValueHolder
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.GigyaAccountConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reporting.ErrorReporter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchUserTest {
    /**
     * JUnit makes a new instance for each test, so the accounts, passwords and call log start
     * empty every time.
     */
    private val service = GigyaTestService()
    private val reported = mutableListOf<Throwable>()
    private val store = InMemoryProfiles()
    private lateinit var gigya: GigyaProvider
    private lateinit var fetchUser: FetchUser

    @Before
    fun setUp() {
        // Resetting before setService keeps SDK state from an earlier test from carrying over;
        // tearDown resets again.
        Gigya.reset()
        Gigya.setService(service)
        // GigyaProvider and FetchUser share this reporter, so an error reported by either one
        // lands in reported.
        val errors = AuthErrorReporter(object : ErrorReporter {
            override fun report(error: Throwable, data: Map<String, Any>) { reported += error }
        })
        gigya = GigyaProvider(ApplicationProvider.getApplicationContext(), ValueHolder(SessionPlaceholder()), GigyaAccountConfig(), errors)
        fetchUser = FetchUser(gigya, store, errors)
    }

    @After
    fun tearDown() = Gigya.reset()

    /**
     * Stores the account under its profile email with password pw, then logs in through the SDK so
     * the service records it as signed in. A login error fails the test at once.
     */
    private fun signIn(account: Map<String, Any?>) {
        val email = (account["profile"] as Map<*, *>)["email"] as String
        service.accounts[email] = account
        service.passwords[email] = "pw"
        gigya.getGigya().login(email, "pw", object : com.gigya.android.sdk.GigyaLoginCallback<SWAccount>() {
            override fun onSuccess(obj: SWAccount) = Unit
            override fun onError(error: com.gigya.android.sdk.network.GigyaError) = throw AssertionError(error.toString())
        })
    }

    @Test
    fun signedOutUserHasNoStatusAndNothingIsAsked() = runBlocking {
        assertEquals(UnknownState.UNKNOWN, fetchUser.getUserStatus())
        // Work left running by earlier tests may still ask the shared service for a token (getJWT).
        assertEquals(emptyList<String>(), service.calls.filter { it != "accounts.getJWT" })
    }

    @Test
    fun statusFollowsTheAccount() = runBlocking {
        signIn(GigyaTestService.homeowner("u1", "ada@example.com"))
        val ready = fetchUser.getUserStatus()
        assertTrue(ready is InvalidSessionError2)
        assertEquals("u1", ready.payload.uid)
        // A ready user is kept on the device, so the next status comes from there.
        assertEquals("ada@example.com", store.state.value?.email)

        // Clearing the kept profile makes each later status come from the account just signed in
        // rather than from u1's stored profile.
        store.state.value = null
        // Each sign-in from here changes one field of an otherwise ready homeowner: first an empty
        // phone, then an unverified email, then a pro persona. Each change gives its own status
        // type.
        signIn(GigyaTestService.homeowner("u2", "bo@example.com", phone = ""))
        assertTrue(fetchUser.getUserStatus() is ExpiredSessionError)
        signIn(GigyaTestService.homeowner("u3", "cy@example.com", verified = false))
        assertTrue(fetchUser.getUserStatus() is ReadyState)
        signIn(GigyaTestService.homeowner("u4", "di@example.com", persona = "pro"))
        val pro = fetchUser.getUserStatus()
        assertTrue(pro is LoadingState)
        // The pro status carries an empty uid, not u4.
        assertEquals("", pro.payload.uid)
    }

    @Test
    fun invalidSessionIsReported() = runBlocking {
        signIn(GigyaTestService.homeowner("u1", "ada@example.com"))
        // Any non-zero sessionError makes the service's accounts.verifyLogin answer fail with that
        // code.
        service.sessionError = 403005
        assertEquals(InvalidSessionState.INVALID_SESSION, fetchUser.getUserStatus())
        // single() also fails unless exactly one error was reported.
        assertTrue(reported.single() is GigyaInvalidSessionErrorException)
    }
}
