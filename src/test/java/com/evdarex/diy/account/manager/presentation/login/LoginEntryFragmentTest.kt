package com.evdarex.diy.account.manager.presentation.login

import android.os.LocaleList
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.colors.EmptyState
import app.colors.StateHolder
import app.credentials.CredentialRepository
import app.featureflags.FeatureFlags
import app.featureflags.VisualizerCallbacks
import app.ui.selection.BaseSnackbar
import app.ui.selection.MultiStateHolder
import com.evdarex.diy.R
import com.evdarex.diy.app.EvdarexApplication
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.service.authentication.domain.GigyaTestService
import com.evdarex.diy.service.authentication.domain.SWAccount
import com.gigya.android.sdk.Gigya
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.NoPasswordManager
import testing.waitFor
import java.util.Locale

/** Sign-in's entry and password steps, from the application's own start, against a sign-in service set up by the test. */
@RunWith(RobolectricTestRunner::class)
class LoginEntryFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<EvdarexApplication>()
    private var controller: ActivityController<MainActivity>? = null
    private val service = GigyaTestService()

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "pw"
        Gigya.setService(service)
    }

    @After
    fun tearDown() {
        backend.BackendServer.stop()
        controller?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        stopKoin()
        Gigya.reset()
        LocaleList.setDefault(LocaleList(Locale.US))
    }

    /** Onboarding's Sign in opens the email step. */
    private fun openLoginEntry(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        awaitText(app.getString(R.string.onboarding_sign_in_copy))
        compose.onNodeWithText(app.getString(R.string.onboarding_sign_in_cta)).performClick()
        compose.waitForIdle()
        assertEquals(R.id.loginEntryFragment, activity.navController.currentDestination?.id)
        awaitText(app.getString(R.string.login_email_input_label))
        return activity
    }

    /** Continue with a known email: the password step. */
    private fun openPasswordStep(): MainActivity {
        // The phone has no password manager to save the password in.
        loadKoinModules(module { single { CredentialRepository(app, NoPasswordManager) } })
        val activity = openLoginEntry()
        val continueButton = compose.onNodeWithText(app.getString(R.string.btn_feature_continue))
        continueButton.assertIsNotEnabled()
        // A typed email that is cleared again shows the field's error, and Continue stays off.
        val emailField = compose.onNode(hasSetTextAction())
        emailField.performTextInput("ada")
        emailField.performTextClearance()
        emailField.assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
        continueButton.assertIsNotEnabled()
        emailField.performTextInput("ada@example.com")
        continueButton.assertIsEnabled().performClick()
        compose.waitUntil(5_000) { activity.navController.currentDestination?.id == R.id.passwordEntryFragment }
        awaitText(app.getString(R.string.password_entry_button_label))
        return activity
    }

    /** The password step, where the email and [password] sign in ([beforeSignIn] first). */
    private fun enterPassword(password: String, beforeSignIn: () -> Unit = {}): MainActivity {
        val activity = openPasswordStep()
        beforeSignIn()
        compose.onNode(hasSetTextAction()).performTextInput(password)
        compose.onAllNodes(hasText(app.getString(R.string.password_entry_button_label)) and hasClickAction()).onLast().performClick()
        return activity
    }

    @Test
    fun theRightPasswordSignsInAndGoesHome() {
        val activity = enterPassword("pw")
        // The sign-in's work goes on off the main thread, then back on it.
        waitFor { activity.navController.currentDestination?.id == R.id.homeLandingFragment }
        assertEquals(true, Gigya.getInstance(SWAccount::class.java).isLoggedIn)
        // The email is looked up, then signed in with (other calls, such as a token's, may come between).
        assertEquals(listOf("accounts.isAvailableLoginID", "accounts.login"), service.calls.filter { it == "accounts.isAvailableLoginID" || it == "accounts.login" })
    }

    /** Sign-in opened from the saved colours tab: once signed in, its welcome waits as the login snackbar. */
    @Test
    fun signingInFromTheSavedColoursWelcomesTheUserBackToThem() {
        // What the saved colours tab's Sign in leaves for the welcome (SavedColorsViewModel.signIn).
        val activity = enterPassword("pw") { getKoin().get<StateHolder>().state.value = EmptyState() }
        waitFor { activity.navController.currentDestination?.id == R.id.homeLandingFragment }
        val snackbar = getKoin().get<MultiStateHolder>().state.value as BaseSnackbar
        assertEquals(R.string.welcome_snackbar_for_saved_colors, snackbar.messageRes)
    }

    /** The sign-in is refused: the step stays, its password field shows the code's error, nobody signed in. */
    @Test
    fun aWrongPasswordShowsTheError() {
        val activity = enterPassword("wrong")
        waitFor { compose.onAllNodesWithText(app.getString(R.string.failed_login_error_message)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.passwordEntryFragment, activity.navController.currentDestination?.id)
        assertFalse(Gigya.getInstance(SWAccount::class.java).isLoggedIn)
        assertEquals(null, service.signedIn)
    }

    /** A forgotten password: the link has a reset link sent to the step's email, and the step says so. */
    @Test
    fun theForgottenPasswordLinkSendsAResetLink() {
        openPasswordStep()
        compose.onNodeWithText(app.getString(R.string.forgot_password_button_label)).performClick()
        waitFor { compose.onAllNodesWithText(app.getString(R.string.forgot_password_subtitle2)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(service.calls.contains("accounts.resetPassword"))
        compose.onNodeWithText(app.getString(R.string.forgot_password_button_label)).assertDoesNotExist()
    }

    /** A new email goes on to creating its account: a strong password, twice, creates it and signs it in. */
    @Test
    fun aNewEmailCreatesItsAccount() {
        val activity = openLoginEntry()
        compose.onNode(hasSetTextAction()).performTextInput("new@example.com")
        compose.onNodeWithText(app.getString(R.string.btn_feature_continue)).performClick()
        compose.waitUntil(5_000) { activity.navController.currentDestination?.id == R.id.createAccountFragment }
        awaitText(app.getString(R.string.register_user_screen_sub_title, "new@example.com"))
        // The heading: its title beside the welcome (the title bar's own title is elsewhere).
        val welcome = hasText(app.getString(R.string.register_user_screen_sub_title, "new@example.com"))
        compose.onNode(hasText(app.getString(R.string.register_user_screen_title)) and hasAnySibling(welcome), useUnmergedTree = true).assertExists()
        val continueButton = compose.onNodeWithText(app.getString(R.string.btn_feature_continue))

        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Secret12!")
        continueButton.assertIsNotEnabled()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Secret12!")
        continueButton.assertIsEnabled().performScrollTo().performClick()

        waitFor { activity.navController.currentDestination?.id != R.id.createAccountFragment }
        assertEquals("new@example.com", service.signedIn)
        assertEquals(true, Gigya.getInstance(SWAccount::class.java).isLoggedIn)
    }

    /** Continue with Google (on by its feature flag): the service's account for Google is signed in, and the sign-in steps close. */
    @Test
    fun googleSignsIn() {
        (getKoin().get<VisualizerCallbacks>() as FeatureFlags).prefs.edit().putBoolean("feature_google_login", true).commit()
        service.socialAccounts["google"] = "ada@example.com"
        val activity = openLoginEntry()
        compose.onNodeWithText(app.getString(R.string.continue_with_google)).performScrollTo().performClick()
        waitFor { Gigya.getInstance(SWAccount::class.java).isLoggedIn }
        assertEquals("ada@example.com", service.signedIn)
        waitFor { activity.navController.currentDestination?.id != R.id.loginEntryFragment }
    }

    /** A Google account with no account yet opens the social sign-up, whose Continue registers it and signs it in. */
    @Test
    fun aNewGoogleAccountRegistersThroughTheSocialSignUp() {
        (getKoin().get<VisualizerCallbacks>() as FeatureFlags).prefs.edit().putBoolean("feature_google_login", true).commit()
        service.socialRegistrations["google"] = "gus@example.com"
        val activity = openLoginEntry()
        compose.onNodeWithText(app.getString(R.string.continue_with_google)).performScrollTo().performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.registerSocialAccountFragment }
        awaitText(app.getString(R.string.register_social_user_screen_sub_title))
        compose.onNodeWithText(app.getString(R.string.btn_feature_continue)).performScrollTo().performClick()
        waitFor { Gigya.getInstance(SWAccount::class.java).isLoggedIn }
        assertEquals("gus@example.com", service.signedIn)
        waitFor { activity.navController.currentDestination?.id != R.id.registerSocialAccountFragment }
    }

    /** A social sign-in the service refuses shows the code's error dialog; its Try again closes it, and nobody is signed in. */
    @Test
    fun aRefusedSocialSignInShowsItsErrorUntilTryAgain() {
        (getKoin().get<VisualizerCallbacks>() as FeatureFlags).prefs.edit().putBoolean("feature_google_login", true).commit()
        val activity = openLoginEntry()
        compose.onNodeWithText(app.getString(R.string.continue_with_google)).performScrollTo().performClick()
        awaitText(app.getString(R.string.try_again))
        compose.onNodeWithText(app.getString(R.string.try_again)).performClick()
        waitFor { compose.onAllNodesWithText(app.getString(R.string.try_again)).fetchSemanticsNodes().isEmpty() }
        assertEquals(R.id.loginEntryFragment, activity.navController.currentDestination?.id)
        assertFalse(Gigya.getInstance(SWAccount::class.java).isLoggedIn)
    }

    private fun awaitText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
