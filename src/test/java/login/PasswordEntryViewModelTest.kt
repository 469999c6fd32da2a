/*
 * Checks that the password step refuses an account whose sign-in gives the status this test's
 * session returns for a PRO+ account. The step must show the non-homeowner error, clear the typed
 * password, sign out once and log one analytics event. The session and sign-out are stubs;
 * everything else the view model needs comes from the application's Koin through koin(). Firebase
 * Analytics runs through the RecordedAnalytics shadow, and the main looper is idled after each
 * step so posted work finishes before the state is read.
 */
package login

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account3.WelcomeMessageBuilder
import app.auth.LoginResultHandler
import app.credentials.CredentialRepository
import app.nav.deeplink.DeepLinkNavigator
import app.ui.util3.ApiEnvironment
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthState
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import com.evdarex.diy.service.authentication.domain.LoadingState
import com.evdarex.diy.service.authentication.domain.SessionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.evdarex.diy.app.ScreenViewAnalyticsTest.RecordedAnalytics
import org.robolectric.Shadows.shadowOf
import repository.result.Outcome
import repository.result.Success
import tracking.AnalyticsHolder
import testing.NoPasswordManager

/** The password step of sign-in, with the application's own parts where the step does not sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordedAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class PasswordEntryViewModelTest {
    /**
     * Looks up, from the global Koin, whatever type the call site expects.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aProAccountIsRefusedWithTheErrorShownAndSignedOut() {
        val signOuts = mutableListOf<Boolean>()
        // The sign-in service answers that the account is a PRO+ one.
        val session = object : SessionState {
            // Members the step does not use throw if they are called, so an unexpected call fails
            // the test.
            override suspend fun getStatus(): Outcome<AuthState> = error("not used")
            override suspend fun authenticateWithCredentials(loginId: String, password: String): Outcome<out Any?> =
                Success(LoadingState(AuthenticatedUser(email = loginId)))
            override suspend fun authenticateWithSession(sessionToken: String): Outcome<out Any?> = error("not used")
            override suspend fun getEmail() = "pro@example.com"
            override suspend fun signIn(email: String, password: String): AuthState = error("not used")
        }
        val signOut = object : AuthStepDispatcher {
            override suspend fun signOut(syncFirst: Boolean) {
                // Records whether sign-out was asked to sync first.
                signOuts += syncFirst
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val welcome = WelcomeMessageBuilder(koin(), koin(), context, koin(), koin())
        val viewModel = PasswordEntryViewModel(
            session, signOut, koin<ApiEnvironment>(), koin<DeepLinkNavigator>(), CredentialRepository(context, NoPasswordManager),
            { }, koin(), koin(), koin(),
            LoginResultHandler(object : lu.AuthAnalytics {}, welcome, koin(), koin(), koin()),
            AnalyticsHolder(koin())
        )
        // Lets the view model's start-up work finish, which fills the email from getEmail.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("pro@example.com", viewModel.uiState.value.email)

        viewModel.onPasswordChanged("secret")
        // Cleared after start-up, so only events from pressing Next are counted.
        RecordedAnalytics.events.clear()
        viewModel.onNextClicked()
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiState.value
        assertTrue(state.status is LoadingState)
        assertEquals(R.string.non_homeowner_account_error_message, state.passwordInput.errorMessage)
        assertEquals("", state.passwordInput.text)
        // Signed out exactly once, with syncing first.
        assertEquals(listOf(true), signOuts)
        // The refusal is reported to Firebase Analytics.
        assertEquals(listOf("error_notification"), RecordedAnalytics.events.map { it.first })
    }
}
