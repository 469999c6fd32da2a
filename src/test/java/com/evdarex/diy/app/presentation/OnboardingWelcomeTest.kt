/*
 * Checks that someone already signed in before MainActivity starts lands on onboarding greeted by
 * name and is not offered sign-in. Continue must then lead to the first feature page. The sign-in
 * goes through a GigyaTestService, seeded with one account and its password, which is installed
 * with Gigya.setService before logging in. tearDown calls Gigya.reset along with stopping Koin and
 * the backend.
 */
package com.evdarex.diy.app.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Onboarding on the application's own start for someone already signed in (as after onboarding's Sign in). */
@RunWith(RobolectricTestRunner::class)
class OnboardingWelcomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use asks ApplicationProvider for the current application instead of
     * holding one.
     */
    private val app get() = ApplicationProvider.getApplicationContext<EvdarexApplication>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        BackendServer.stop()
        Gigya.reset()
    }

    @Test
    fun aSignedInPersonIsWelcomedByNameNotAskedToSignInAndGoesOnToThePages() {
        BackendServer.start()
        val service = GigyaTestService()
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "pw"
        Gigya.setService(service)
        // onError turns a refused login into an AssertionError carrying the error's text.
        Gigya.getInstance(SWAccount::class.java).login("ada@example.com", "pw", object : GigyaLoginCallback<SWAccount>() {
            override fun onSuccess(obj: SWAccount) = Unit
            override fun onError(error: GigyaError) = throw AssertionError(error.toString())
        })
        // The login comes before the activity is built, so the activity's first start already sees
        // the signed-in account.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        assertEquals(R.id.onboardingViewFragment, activity.navController.currentDestination?.id)
        // The expected name has to match the account that GigyaTestService.homeowner builds for
        // this address.
        awaitText("Welcome, Ada!")
        // Checked only after the greeting has appeared, so the screen has composed and the missing
        // sign-in button means something.
        compose.onNodeWithText(app.getString(R.string.onboarding_sign_in_cta)).assertDoesNotExist()

        compose.onNodeWithText(app.getString(R.string.btn_feature_continue)).performClick()
        awaitText(app.getString(R.string.feature_title_1))
    }

    /**
     * Polls the semantics tree for up to 5000 ms and fails the test if the text never shows.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
