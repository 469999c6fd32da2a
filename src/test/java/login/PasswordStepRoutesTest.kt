/*
 * Drives the app from MainActivity through onboarding's Sign in, the email step and the password
 * step against a GigyaTestService, then checks which destination the navigation controller reaches
 * for each account state. signIn puts the fake service into Gigya and registers a
 * CredentialRepository backed by NoPasswordManager in Koin. It then builds the activity and types
 * the email and password. Tests seed or change the service's accounts, passwords and loginAnswers
 * before or during the flow. tearDown undoes the global state the run changed (backend server,
 * activity, Koin, Gigya and default locale), so one test's setup does not carry into the next.
 * compose.waitUntil waits for visible text, and waitFor waits for destinations reached through
 * work off the main thread.
 */
package login

import android.os.LocaleList
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.unit.width
import androidx.test.core.app.ApplicationProvider
import app.credentials.CredentialRepository
import com.evdarex.diy.R
import com.evdarex.diy.app.EvdarexApplication
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.service.authentication.domain.GigyaTestService
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.NoPasswordManager
import testing.waitFor
import java.util.Locale

/** Where the password step goes once signed in, by the account's state, from the application's own start. */
@RunWith(RobolectricTestRunner::class)
class PasswordStepRoutesTest {
    /**
     * An empty rule does not launch an activity itself; it finds the composition that the
     * Robolectric-built MainActivity sets up.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<EvdarexApplication>()
    /**
     * Set by signIn so tearDown can shut the activity down; it stays null if a test fails before
     * the activity is built.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Tests read and change its accounts, passwords, loginAnswers and calls while the flow runs,
     * so one instance is shared by signIn and the test body.
     */
    private val service = GigyaTestService()

    @After
    fun tearDown() {
        backend.BackendServer.stop()
        // takeUnless skips the lifecycle calls when the activity is already destroyed; with no
        // activity built, nothing runs.
        controller?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        stopKoin()
        Gigya.reset()
        // completingTheProfileSavesTheMobileNumber switches the default locale to Canada;
        // resetting it to US keeps later tests from starting in Canada.
        LocaleList.setDefault(LocaleList(Locale.US))
    }

    /** Signs [account] in with its password through onboarding's Sign in, the email step and the password step. */
    private fun signIn(account: Map<String, Any?>, gigya: GigyaService = service): MainActivity {
        backend.BackendServer.start()
        // The email typed on the email step and the "pw" typed on the password step must match
        // these keys.
        service.accounts["cy@example.com"] = account
        service.passwords["cy@example.com"] = "pw"
        // [gigya] defaults to service; aFinishedRegistrationGoesOnToVerifyTheEmail passes a
        // wrapper that still forwards to service, so these maps stay the ones that are read.
        Gigya.setService(gigya)
        // Loaded before the activity is built, so the app's CredentialRepository uses
        // NoPasswordManager and saving the password fails at once instead of waiting forever.
        loadKoinModules(module { single { CredentialRepository(app, NoPasswordManager) } })
        // setup() takes the activity to resumed; the controller is kept for tearDown.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        awaitText(app.getString(R.string.onboarding_sign_in_cta))
        compose.onNodeWithText(app.getString(R.string.onboarding_sign_in_cta)).performClick()
        awaitText(app.getString(R.string.login_email_input_label))
        compose.onNodeWithText(app.getString(R.string.sign_in_entry_screen_title)).assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("cy@example.com")
        compose.onNodeWithText(app.getString(R.string.btn_feature_continue)).performClick()
        // Continue navigates asynchronously, so this polls the controller's destination for up to
        // 5 seconds before the password screen's text is looked for.
        compose.waitUntil(5_000) { activity.navController.currentDestination?.id == R.id.passwordEntryFragment }
        // Each step shows its heading over its form.
        awaitText(app.getString(R.string.password_entry_sub_title))
        compose.onNodeWithText(app.getString(R.string.password_entry_screen_title)).assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("pw")
        // The button's label can also match other text on the screen, so only clickable nodes are
        // kept and the last of them is clicked.
        compose.onAllNodes(hasText(app.getString(R.string.password_entry_button_label)) and hasClickAction()).onLast().performClick()
        return activity
    }

    @Test
    fun anUnverifiedEmailGoesOnToItsVerification() {
        // verified = false is the state that must send the flow on to email verification after the
        // password.
        val activity = signIn(GigyaTestService.homeowner("u3", "cy@example.com", verified = false))
        waitFor { activity.navController.currentDestination?.id == R.id.verifyEmailFragment }
        awaitText(app.getString(R.string.verify_email_screen_title))
    }

    @Test
    fun aProfileWithoutItsPhoneGoesOnToCompleteIt() {
        // An empty phone is the state that must send the flow on to complete profile.
        val activity = signIn(GigyaTestService.homeowner("u3", "cy@example.com", phone = ""))
        waitFor { activity.navController.currentDestination?.id == R.id.completeProfileFragment }
        awaitText(app.getString(R.string.complete_profile_screen_title))
        // The first and last names share their row.
        val first = compose.onNodeWithText(app.getString(R.string.first_name_input_label)).getBoundsInRoot()
        val last = compose.onNodeWithText(app.getString(R.string.last_name_input_label)).getBoundsInRoot()
        // last starts to the right of where first ends, so the fields sit side by side rather than
        // stacked, and equal widths mean the row is split evenly.
        assertTrue(last.left > first.right)
        assertEquals(first.width, last.width)
    }

    /** Coming back to the verification once the service has the email verified finishes the sign-up and closes the sign-in steps. */
    @Test
    fun aVerifiedEmailFinishesTheSignInOnReturn() {
        val activity = signIn(GigyaTestService.homeowner("u3", "cy@example.com", verified = false))
        waitFor { activity.navController.currentDestination?.id == R.id.verifyEmailFragment }
        // Swapping in a verified copy of the same account stands for the email being verified
        // outside the app while the verification screen waits.
        service.accounts["cy@example.com"] = GigyaTestService.homeowner("u3", "cy@example.com")
        // Pausing and resuming is what makes the verification step look at the account again.
        controller!!.pause().resume()
        // Passes once the destination is none of the three sign-in steps; which screen follows is
        // not asserted.
        waitFor { activity.navController.currentDestination?.id !in setOf(R.id.verifyEmailFragment, R.id.passwordEntryFragment, R.id.loginEntryFragment) }
    }

    /** The missing mobile number typed on complete profile is saved to the account, which keeps its own country on a phone set to Canada, and the step goes on. */
    @Test
    fun completingTheProfileSavesTheMobileNumber() {
        // Set before signIn so the whole flow runs under Canada; the assertion below expects the
        // profile's country to stay "US" after saving.
        LocaleList.setDefault(LocaleList(Locale.CANADA))
        val activity = signIn(GigyaTestService.homeowner("u3", "cy@example.com", phone = ""))
        waitFor { activity.navController.currentDestination?.id == R.id.completeProfileFragment }
        awaitText(app.getString(R.string.mobile_input_label))
        // Matching both the set-text action and the label picks the mobile field among the form's
        // text fields.
        compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.mobile_input_label))).performTextInput("2165550100")
        compose.onNodeWithText(app.getString(R.string.complete_profile_screen_cta)).performClick()
        // The typed number is expected under the account's "data" map as the same unformatted
        // digits.
        @Suppress("UNCHECKED_CAST")
        waitFor { (service.accounts.getValue("cy@example.com")["data"] as Map<String, Any?>)["mobileNumber"] == "2165550100" }
        @Suppress("UNCHECKED_CAST")
        assertEquals("US", (service.accounts.getValue("cy@example.com")["profile"] as Map<String, Any?>)["country"])
        // Once the number is saved, the step must also navigate away from complete profile.
        waitFor { activity.navController.currentDestination?.id != R.id.completeProfileFragment }
    }

    /** A sign-in held for registration finishes it and goes on by the account's state: an unverified email to its verification, not home. */
    @Test
    fun aFinishedRegistrationGoesOnToVerifyTheEmail() {
        // The canned login reply (errorCode 206001, statusCode 206 and a regToken) leaves the
        // sign-in pending registration, so the app has to call accounts.finalizeRegistration.
        service.loginAnswers["cy@example.com"] = mapOf("errorCode" to 206001, "statusCode" to 206, "regToken" to "reg-cy@example.com")
        // Forwards every call to service, and right after finalizeRegistration replaces the
        // account with an unverified one, so only the state read after finishing leads to
        // verification.
        val unverified = GigyaService { api, params, session ->
            service.call(api, params, session).also {
                if (api == "accounts.finalizeRegistration") service.accounts["cy@example.com"] = GigyaTestService.homeowner("u3", "cy@example.com", verified = false)
            }
        }
        // The account is verified when signing in starts; if the app routed on that earlier state,
        // it would not reach email verification.
        val activity = signIn(GigyaTestService.homeowner("u3", "cy@example.com"), unverified)
        // service.calls records the API names called, so this waits for finalize to have run and
        // for the password step to be left.
        waitFor { "accounts.finalizeRegistration" in service.calls && activity.navController.currentDestination?.id != R.id.passwordEntryFragment }
        // Lets any further navigation settle before the exact destination is asserted.
        compose.waitForIdle()
        assertEquals(R.id.verifyEmailFragment, activity.navController.currentDestination?.id)
    }

    /**
     * Waits up to 5 seconds for at least one node with [text]; fetchSemanticsNodes returns an
     * empty list rather than failing while nothing matches.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
