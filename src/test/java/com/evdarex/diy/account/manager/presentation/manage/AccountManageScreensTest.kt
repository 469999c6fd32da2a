package com.evdarex.diy.account.manager.presentation.manage

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.ui.util3.ApiEnvironment
import app.ui.util3.Initial
import app.ui.selection.AccountSnackbar
import app.ui.selection.MultiStateHolder
import backend.BackendServer
import com.evdarex.diy.R
import com.evdarex.diy.app.EvdarexApplication
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.service.authentication.domain.GigyaTestService
import com.evdarex.diy.service.authentication.domain.SWAccount
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.waitFor

/** The account manager's screens, opened by the actions the code navigates by, with an account the test signs in. */
@RunWith(RobolectricTestRunner::class)
class AccountManageScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<EvdarexApplication>()
    private var controller: ActivityController<MainActivity>? = null
    private val service = GigyaTestService()

    @Before
    fun signIn() {
        BackendServer.start()
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "pw"
        Gigya.setService(service)
        Gigya.getInstance(SWAccount::class.java).login("ada@example.com", "pw", object : GigyaLoginCallback<SWAccount>() {
            override fun onSuccess(obj: SWAccount) = Unit
            override fun onError(error: GigyaError) = throw AssertionError(error.toString())
        })
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        BackendServer.stop()
        Gigya.reset()
    }

    private fun openAccountTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        compose.waitForIdle()
        return activity
    }

    /** The account tab with Login & Security open over it, which the change and delete screens open from. */
    private fun openLoginAndSecurity(): MainActivity = openAccountTab().also {
        it.navController.navigate(R.id.toLoginAndSecurityFragment)
        compose.waitForIdle()
    }

    /** Change email with a new address: the sign-in service sends the code and the change's verification opens. */
    private fun openVerifyEmailChange(): MainActivity = openLoginAndSecurity().also { activity ->
        activity.navController.navigate(R.id.toChangeEmail)
        awaitText(app.getString(R.string.change_email_screen_title))
        compose.onNode(hasSetTextAction()).performTextInput("ada.new@example.com")
        compose.onNodeWithText(app.getString(R.string.save_cta_label)).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.verifyEmailChangeFragment }
        // Work begun at the start may call the service after, so the call is looked for, not taken as the last.
        assertTrue("accounts.otp.sendCode" in service.calls)
        awaitText(app.getString(R.string.verify_code_cta))
    }

    private fun awaitText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * A new address asks the sign-in service for the change and opens the change's verification; the code sent
     * verifies it, and the first commit's handler queues the account's success snack bar and goes back to Login & Security.
     */
    @Test
    fun changingTheEmailIsVerifiedByItsCode() {
        val activity = openVerifyEmailChange()
        compose.onNode(hasSetTextAction()).performTextInput(GigyaTestService.OTP_CODE)
        compose.onAllNodesWithText(app.getString(R.string.verify_code_cta))[0].performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.loginAndSecurityFragment }
        val snackbar = GlobalContext.get().get<MultiStateHolder>().tertiaryState.value as AccountSnackbar
        assertEquals(R.string.successful_email_change_message, snackbar.messageRes)
        // Back on the account tab, its snack bar host shows the change's confirmation.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitText(app.getString(R.string.successful_email_change_message))
    }

    /** A code the service refuses keeps the step and shows the error (the handler's kind 1); no success is shown. */
    @Test
    fun aRefusedCodeShowsTheError() {
        val activity = openVerifyEmailChange()
        compose.onNode(hasSetTextAction()).performTextInput("000000")
        compose.onAllNodesWithText(app.getString(R.string.verify_code_cta))[0].performClick()
        awaitText(app.getString(R.string.error_body))
        assertEquals(R.id.verifyEmailChangeFragment, activity.navController.currentDestination?.id)
        assertEquals(null, GlobalContext.get().get<MultiStateHolder>().tertiaryState.value)
    }

    /**
     * The account tab's Login & Security row opens its screen, which shows the signed-in email; its
     * change-password row opens change password, where the current password and a confirmed new one change it
     * on the sign-in service and Login & Security shows again, once in the back stack: back leaves it.
     */
    @Test
    fun changingThePasswordFromLoginAndSecurityGoesBackToItOnce() {
        val activity = openAccountTab()
        awaitText(app.getString(R.string.login_and_security_row_label))
        compose.onNodeWithText(app.getString(R.string.login_and_security_row_label)).performScrollTo().performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.loginAndSecurityFragment }
        awaitText("ada@example.com")
        awaitText(app.getString(R.string.change_password_screen_title))
        compose.onNodeWithText(app.getString(R.string.change_password_screen_title)).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.changePasswordFragment }
        awaitText(app.getString(R.string.save_cta_label))
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("pw")
        fields[1].performTextInput("N3w-Passw0rd")
        fields[2].performTextInput("N3w-Passw0rd")
        compose.onNodeWithText(app.getString(R.string.save_cta_label)).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.loginAndSecurityFragment }
        assertEquals("N3w-Passw0rd", service.passwords["ada@example.com"])
        // The app-wide progress is at rest again, so no loading cover stays over the screen.
        assertEquals(Initial, GlobalContext.get().get<ApiEnvironment>().state.value)
        assertEquals(1, activity.navController.currentBackStack.value.count { it.destination.id == R.id.loginAndSecurityFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.navController.currentDestination?.id == R.id.accountFragment }
    }

    /** Login & Security's delete-account row opens its screen, whose button opens the account deletion page. */
    @Test
    fun deletingTheAccountOpensItsDeletionPage() {
        val activity = openLoginAndSecurity()
        awaitText(app.getString(R.string.delete_account_row_label))
        compose.onNodeWithText(app.getString(R.string.delete_account_row_label)).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.deleteAccountFragment }
        awaitText(app.getString(R.string.proceed_to_delete_cta))
        compose.onNodeWithText(app.getString(R.string.proceed_to_delete_cta)).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(app.getString(R.string.delete_account_url), shadowOf(app).nextStartedActivity.dataString)
    }

    /** The delete-account screen's heading shows below its toolbar, not under it. */
    @Test
    fun theDeleteAccountHeadingShowsBelowTheToolbar() {
        openLoginAndSecurity().navController.navigate(R.id.toDeleteAccount)
        awaitText(app.getString(R.string.delete_account_line_1))
        val toolbarBottom = compose.onNodeWithText(app.getString(R.string.delete_account_screen_title)).getBoundsInRoot().bottom
        val headingTop = compose.onNodeWithText(app.getString(R.string.delete_account_line_1)).getBoundsInRoot().top
        assertTrue("heading at $headingTop, toolbar title ends at $toolbarBottom", headingTop >= toolbarBottom)
    }

    /** A confirmation typed and cleared again asks for it with the required message (ReferenceDispatcher case 14). */
    @Test
    fun aClearedConfirmationIsRequired() {
        openLoginAndSecurity().navController.navigate(R.id.toChangePassword)
        awaitText(app.getString(R.string.change_password_screen_title))
        val confirmation = compose.onAllNodes(hasSetTextAction())[2]
        confirmation.performTextInput("N3w-Passw0rd")
        confirmation.performTextClearance()
        awaitText(app.getString(R.string.required_error_message))
    }

    /** A current password the sign-in service refuses marks that field with the sign-in error, and the step stays. */
    @Test
    fun aWrongCurrentPasswordMarksItsField() {
        val activity = openLoginAndSecurity()
        activity.navController.navigate(R.id.toChangePassword)
        awaitText(app.getString(R.string.change_password_screen_title))
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("not-pw")
        fields[1].performTextInput("N3w-Passw0rd")
        fields[2].performTextInput("N3w-Passw0rd")
        compose.onNodeWithText(app.getString(R.string.save_cta_label)).performClick()
        awaitText(app.getString(R.string.failed_login_error_message))
        assertEquals(R.id.changePasswordFragment, activity.navController.currentDestination?.id)
        assertEquals("pw", service.passwords["ada@example.com"])
    }
}
