package com.evdarex.diy.account.manager.presentation.login

import android.os.LocaleList
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.evdarex.diy.R
import com.evdarex.diy.app.EvdarexApplication
import com.evdarex.diy.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.Locale

/** Sign-in's entry, from the application's own start. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<EvdarexApplication>()
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun startBackend() {
        backend.BackendServer.start()
    }

    @After
    fun tearDown() {
        backend.BackendServer.stop()
        controller?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        stopKoin()
        LocaleList.setDefault(LocaleList(Locale.US))
    }

    @Test
    fun onboardingsSignInOpensTheLoginScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }
        compose.waitForIdle()
        awaitText(app.getString(R.string.onboarding_sign_in_title))

        compose.onNodeWithText(app.getString(R.string.onboarding_sign_in_cta)).performClick()
        compose.waitForIdle()

        assertEquals(R.id.loginEntryFragment, controller.get().navController.currentDestination?.id)
        awaitText(app.getString(R.string.sign_in_entry_screen_title))
        compose.onNodeWithText(app.getString(R.string.btn_feature_continue)).assertExists()
    }

    private fun awaitText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
