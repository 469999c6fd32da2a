/*
 * Tests password sign-in end to end through AuthenticateUser, GigyaAuthenticator and FetchUser,
 * with GigyaTestService answering the SDK and the application's Koin modules and feature flags in
 * place. setUp starts Firebase and Koin, installs the service, sets the package version, and wires
 * the authenticator, fetcher and callbacks over one AuthErrorReporter that collects into reported.
 * tearDown resets Gigya and stops Koin so the next test can start them again. Each test stores
 * accounts or canned login answers, signs in, and checks the Outcome type, the resulting status
 * and how many errors were reported.
 */
package com.evdarex.diy.service.authentication.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.airship.ListenerHolder
import app.airship.NoOpStateListener
import app.auth.LoginStatusChecker
import app.build.NetworkAvailability
import app.di.appModules
import app.featureflags.FeatureFlags
import app.featureflags.UrlResolver
import com.evdarex.diy.service.authentication.data.GigyaProvider
import com.evdarex.diy.service.authentication.data.SessionPlaceholder
import com.evdarex.diy.service.authentication.data.ValueHolder
import com.gigya.android.sdk.Gigya
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.gigya.android.sdk.account.GigyaAccountConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.result.Failure
import repository.result.Success
import reporting.ErrorReporter
import signin.SignInHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginWithPasswordTest {
    private val service = GigyaTestService()
    private val reported = mutableListOf<Throwable>()
    private lateinit var login: AuthenticateUser
    private lateinit var flags: FeatureFlags
    private lateinit var gigya: GigyaProvider
    private val profiles = InMemoryProfiles()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The manifest's Firebase start-up provider does not run here.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("diy").setApiKey("key").build())
        // Koin is stopped in tearDown because starting it while it is already running fails.
        startKoin {
            androidContext(app)
            modules(appModules)
        }
        // Resetting before setService keeps no SDK state from another test.
        Gigya.reset()
        Gigya.setService(service)
        // The build's version (2.4.0) is new enough for sign-in, which the flags check.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.4.0"
        // The object Koin gives for UrlResolver is used as FeatureFlags; the last test edits its
        // prefs.
        flags = getKoin().get<UrlResolver>() as FeatureFlags
        val errors = AuthErrorReporter(object : ErrorReporter {
            override fun report(error: Throwable, data: Map<String, Any>) { reported += error }
        })
        gigya = GigyaProvider(app, ValueHolder(SessionPlaceholder()), GigyaAccountConfig(), errors)
        // The callbacks take the same flags and error reporter as the rest of the test.
        val callbacks = QaToastReporter(ListenerHolder(NoOpStateListener()), AuthDependencies(NetworkAvailability(app), flags, errors), app, flags)
        // The authenticator and FetchUser work on the same GigyaProvider and share one error
        // reporter.
        login = AuthenticateUser(GigyaAuthenticator(gigya, SignInHelper(app), callbacks), FetchUser(gigya, profiles, errors))
    }

    @After
    fun tearDown() {
        Gigya.reset()
        stopKoin()
    }

    @Test
    fun rightPasswordSignsInWrongOneIsRefused() = runBlocking {
        // Filling the maps directly stores the account without any service call being logged.
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "secret"

        // The service refuses a wrong password with 403042.
        val refused = login.authenticateWithCredentials("ada@example.com", "wrong")
        assertTrue((refused as Failure<*>).error is InvalidCredentials)
        // The refusal is reported once; single() fails on no report or on several.
        assertTrue(reported.single() is GigyaAuthenticationErrorException)

        val signedIn = login.authenticateWithCredentials("ada@example.com", "secret")
        val status = (signedIn as Success<*>).value
        assertTrue(status is InvalidSessionError2)
        assertEquals("u1", (status as AuthState).payload.uid)
    }

    @Test
    fun noServiceMeansNoSignIn() = runBlocking {
        // With the service removed, the test expects a Failure carrying AuthenticationException
        // rather than a thrown error.
        Gigya.setService(null)
        val result = login.authenticateWithCredentials("ada@example.com", "secret")
        assertTrue((result as Failure<*>).error is AuthenticationException)
    }

    @Test
    fun interruptedLoginsMapToTheirNextStep() = runBlocking {
        // Canned answers skip the password check, so any password reaches them. Each canned
        // errorCode leads to a different result below.
        service.loginAnswers["new@example.com"] = mapOf("errorCode" to 206001, "regToken" to "reg-1", "callId" to "c")
        service.loginAnswers["locked@example.com"] = mapOf("errorCode" to 403120, "callId" to "c")
        service.loginAnswers["pending@example.com"] = mapOf("errorCode" to 403100, "regToken" to "reg-2", "callId" to "c")
        service.loginAnswers["twice@example.com"] = mapOf(
            "errorCode" to 403043, "regToken" to "reg-3", "callId" to "c",
            "conflictingAccount" to mapOf("loginID" to "twice@example.com", "loginProviders" to listOf("site", "Google")),
        )

        // A registration to finish is not a failure: it carries its token on.
        val register = (login.authenticateWithCredentials("new@example.com", "pw") as Success<*>).value
        assertEquals("reg-1", (register as RegistrationPendingResult).regToken)
        // An account that already holds the email asks for linking; Google is off, so it links by password.
        val link = (login.authenticateWithCredentials("twice@example.com", "pw") as Success<*>).value
        assertEquals(AccountLinkingData("reg-3", "twice@example.com", "site"), (link as LinkingRequiredError).linkingData)
        // These two come back as Failure, unlike the registration and linking results above, which
        // come back as Success.
        assertTrue((login.authenticateWithCredentials("locked@example.com", "pw") as Failure<*>).error is AccountLocked)
        assertTrue((login.authenticateWithCredentials("pending@example.com", "pw") as Failure<*>).error is PendingPasswordChange)
        // Only the locked account is an error worth reporting.
        assertEquals(1, reported.size)
    }

    @Test
    fun newAccountIsCreatedOnceAndThenSignsIn() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val errors = AuthErrorReporter(object : ErrorReporter {
            override fun report(error: Throwable, data: Map<String, Any>) { reported += error }
        })
        // This repository has its own GigyaProvider but talks to the same installed service, so
        // the login below finds the account it creates.
        val accounts = AuthRemoteRepository(GigyaProvider(app, ValueHolder(SessionPlaceholder()), GigyaAccountConfig(), errors), errors)

        // The service stores the new account as u1, unverified, with this password.
        assertTrue(accounts.createAccount("new@example.com", "Secret#123") is Success<*>)
        // Made but not verified yet: the user is asked to verify the email.
        val status = (login.authenticateWithCredentials("new@example.com", "Secret#123") as Success<*>).value
        assertTrue(status is ReadyState)

        // Same email again: the service answers 400003 and keeps the first password.
        val again = accounts.createAccount("new@example.com", "Other#123")
        // The caller gets the error code as a string.
        assertEquals("400003", ((again as Failure<*>).error as com.evdarex.diy.service.authentication.data.GigyaException).errorCode)
        // Only the second createAccount reported an error; the first call and the login reported
        // nothing.
        assertTrue(reported.single() is GigyaCreateAccountErrorException)
    }

    @Test
    fun signedInMeansReadyAndAllowed() = runBlocking {
        // This checker gets its own FetchUser with a reporter that drops errors, so nothing it
        // reports reaches reported.
        val status = LoginStatusChecker(gigya, FetchUser(gigya, profiles, AuthErrorReporter(object : ErrorReporter {
            override fun report(error: Throwable, data: Map<String, Any>) = Unit
        })), flags)
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "secret"
        // The account is stored but nobody has logged in yet.
        assertEquals(false, status.isLoggedIn())

        login.authenticateWithCredentials("ada@example.com", "secret")
        assertEquals(true, status.isLoggedIn())
        assertEquals(true, status.isSessionActive())
        // With sign-in turned off for the app nobody counts as signed in.
        flags.prefs.edit().putBoolean("feature_auth", false).commit()
        assertEquals(false, status.isLoggedIn())
        assertEquals(false, status.isSessionActive())
    }
}
