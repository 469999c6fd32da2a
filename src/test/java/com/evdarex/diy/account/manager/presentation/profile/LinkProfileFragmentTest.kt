/*
 * Drives sign-in from the launched MainActivity through onboarding, the email step and the
 * password step, against a GigyaTestService whose canned answer for the email reports a
 * conflicting account. It then checks that the link-profile step opens and that its password signs
 * the user in. The service's loginAnswers map decides the outcome: filled before launch, it makes
 * the first sign-in fail with the conflict; cleared before the link step's submit, it lets the
 * next sign-in through. The backend server, the service and the Koin credential module are set up
 * before the activity is built, and tearDown releases them and restores the default locale.
 */
package com.evdarex.diy.account.manager.presentation.profile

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
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.credentials.CredentialRepository
import com.evdarex.diy.R
import com.evdarex.diy.app.EvdarexApplication
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.service.authentication.domain.GigyaTestService
import com.evdarex.diy.service.authentication.domain.SWAccount
import com.gigya.android.sdk.Gigya
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Linking an account whose email another sign-in already holds, from the application's own start, against a sign-in service set up by the test. */
@RunWith(RobolectricTestRunner::class)
class LinkProfileFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<EvdarexApplication>()
    /**
     * Kept so tearDown can close the activity; it stays null if the test fails before the activity
     * is built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        backend.BackendServer.stop()
        // takeUnless skips the lifecycle calls when the activity is already destroyed.
        controller?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        stopKoin()
        Gigya.reset()
        // Resets the default locale list to US for the tests that follow.
        LocaleList.setDefault(LocaleList(Locale.US))
    }

    @Test
    fun aConflictingSignInOpensTheLinkStepWhosePasswordLinksAndSignsIn() {
        backend.BackendServer.start()
        val service = GigyaTestService()
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "pw"
        // The service answers the password step's sign-in: the email's account must be linked first.
        service.loginAnswers["ada@example.com"] = mapOf(
            "errorCode" to 403043, "statusCode" to 409, "regToken" to "reg-1",
            "conflictingAccount" to mapOf("loginID" to "ada@example.com", "loginProviders" to listOf("site")),
        )
        // Installed before the activity is built, so the app's sign-in calls reach this test
        // service.
        Gigya.setService(service)
        // Overrides the credential repository with one built on NoPasswordManager, loaded before
        // launch so the app resolves this one.
        loadKoinModules(module { single { CredentialRepository(app, NoPasswordManager) } })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        awaitText(app.getString(R.string.onboarding_sign_in_cta))
        compose.onNodeWithText(app.getString(R.string.onboarding_sign_in_cta)).performClick()
        awaitText(app.getString(R.string.login_email_input_label))
        compose.onNode(hasSetTextAction()).performTextInput("ada@example.com")
        compose.onNodeWithText(app.getString(R.string.btn_feature_continue)).performClick()
        // A known email leads to the password step; waitUntil polls for up to 5 seconds and throws
        // if it is never reached.
        compose.waitUntil(5_000) { activity.navController.currentDestination?.id == R.id.passwordEntryFragment }
        compose.onNode(hasSetTextAction()).performTextInput("pw")
        // onLast picks the last clickable node carrying the button label, since several nodes can
        // match it.
        compose.onAllNodes(hasText(app.getString(R.string.password_entry_button_label)) and hasClickAction()).onLast().performClick()

        // The conflict answer sends the flow to the link step instead of home.
        waitFor { activity.navController.currentDestination?.id == R.id.linkProfileFragment }
        awaitText(app.getString(R.string.link_profile_screen_sub_title))
        // The conflicting account's login ID is shown on the link step.
        awaitText("ada@example.com")
        // Linking signs in with the password in the link mode, which the service now lets through.
        service.loginAnswers.clear()
        compose.onNode(hasSetTextAction()).performTextInput("pw")
        // On the link step a single node matches, so onNode is used; performScrollTo brings the
        // button into view before the click.
        compose.onNode(hasText(app.getString(R.string.password_entry_button_label)) and hasClickAction()).performScrollTo().performClick()

        waitFor { activity.navController.currentDestination?.id == R.id.homeLandingFragment }
        // The service's signedIn email and the SDK's SWAccount state both confirm the link
        // sign-in.
        assertEquals("ada@example.com", service.signedIn)
        assertEquals(true, Gigya.getInstance(SWAccount::class.java).isLoggedIn)
    }

    /**
     * Polls the compose tree for up to 5 seconds until some node shows the text, and throws if
     * none ever does.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
