/*
 * Drives the real MainActivity under Robolectric from the account tab into the profile and its
 * edit screens. It checks navigation destinations, a saved name edit and the layout of the
 * home-details fields. Before each test, setup starts the local backend, installs a
 * GigyaTestService holding one homeowner account with its password, and signs that account in
 * through the Gigya SDK, so the account tab has a signed-in person to show. Each test builds the
 * activity itself and keeps its controller, so teardown can pause, stop and destroy it before
 * Koin, the backend and Gigya are reset. awaitText polls the semantics tree, because screens fill
 * in asynchronously after navigation.
 */
package com.evdarex.diy.account.manager.presentation.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The profile, opened from the account tab's Profile row with an account the test signs in. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /**
     * An empty compose rule hosts no content of its own; it finds and drives the Compose nodes
     * that the launched activity sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<EvdarexApplication>()
    /**
     * Each test sets this when it builds the activity; it stays null if a test fails before that,
     * and teardown's safe calls then skip the lifecycle steps.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun signIn() {
        BackendServer.start()
        service = GigyaTestService()
        // One account keyed by its email, with a password entry under the same key, so the login
        // below can use that pair.
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "pw"
        Gigya.setService(service)
        // onSuccess ignores the account, while onError throws, so a rejected login fails the test
        // during setup rather than leaving the later screens without a signed-in person.
        Gigya.getInstance(SWAccount::class.java).login("ada@example.com", "pw", object : GigyaLoginCallback<SWAccount>() {
            override fun onSuccess(obj: SWAccount) = Unit
            override fun onError(error: GigyaError) = throw AssertionError(error.toString())
        })
    }

    @After
    fun tearDown() {
        // The activity is torn down first, while the Koin, backend and Gigya state it started with
        // is still in place; the rest is then reset so the next test starts fresh.
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        BackendServer.stop()
        Gigya.reset()
    }

    /**
     * lateinit, assigned in signIn before every test; doneSavesTheEditedDetails reads its call log
     * and stored accounts to check the save.
     */
    private lateinit var service: GigyaTestService

    /**
     * Waits until at least one node carries exactly this text, and fails with a timeout after 5000
     * ms.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Profile shows the person's and the home's details; the person's card opens their edit screen. */
    @Test
    fun theProfileRowOpensTheProfileAndItsEditScreen() {
        // setup() takes the activity through create, start and resume; also stores the controller
        // for teardown before get() returns the activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        // Setting the selected item switches to the account graph, and waiting for the account's
        // full name confirms the signed-in account loaded.
        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        awaitText("Ada Lovelace")

        // onFirst because the label may match more than one node; performScrollTo brings the row
        // on screen before it is clicked.
        compose.onAllNodesWithText(app.getString(R.string.profile_row_label)).onFirst().performScrollTo().performClick()
        compose.waitForIdle()
        // The destination id checks the navigation itself, not only text that might also appear on
        // another screen.
        assertEquals(R.id.profileFragment, activity.navController.currentDestination?.id)
        awaitText(app.getString(R.string.about_me_label))

        // The person's card's call to action leads to the details edit screen.
        compose.onAllNodesWithText(app.getString(R.string.edit_your_information_cta_label)).onFirst().performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(R.id.editProfileDetailsFragment, activity.navController.currentDestination?.id)
    }

    /** Done on the person's edit screen saves the edited name to the account (SuspendTask case 2). */
    @Test
    fun doneSavesTheEditedDetails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        awaitText("Ada Lovelace")
        compose.onAllNodesWithText(app.getString(R.string.profile_row_label)).onFirst().performScrollTo().performClick()
        awaitText(app.getString(R.string.edit_your_information_cta_label))
        compose.onAllNodesWithText(app.getString(R.string.edit_your_information_cta_label)).onFirst().performScrollTo().performClick()
        // The first name field shows the account's current first name once the edit screen has
        // loaded.
        awaitText("Ada")

        // Replaces the field's whole text rather than appending, so the stored first name should
        // become exactly the new value.
        compose.onNodeWithText("Ada").performTextReplacement("Grace")
        compose.waitForIdle()
        // The Done button is triggered through its OnClick semantics action.
        compose.onNodeWithText(app.getString(R.string.done)).performSemanticsAction(SemanticsActions.OnClick)
        // The save reaches the test service asynchronously, so the test waits for the
        // setAccountInfo call in its call log before reading the stored account.
        compose.waitUntil(5_000) { "accounts.setAccountInfo" in service.calls }
        // The stored account is an untyped map, so its profile entry is cast in order to read
        // firstName.
        @Suppress("UNCHECKED_CAST")
        assertEquals("Grace", (service.accounts.getValue("ada@example.com")["profile"] as Map<String, Any?>)["firstName"])
    }

    /** The home's edit screen shows the state and the ZIP code side by side, each with half the row (the ZIP code is the account's). */
    @Test
    fun theHomeDetailsShowTheStateBesideTheZipCode() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        awaitText("Ada Lovelace")
        compose.onAllNodesWithText(app.getString(R.string.profile_row_label)).onFirst().performScrollTo().performClick()
        awaitText(app.getString(R.string.edit_details_cta_label))
        compose.onNodeWithText(app.getString(R.string.edit_details_cta_label)).performScrollTo().performClick()
        // Six editable text fields mean the home edit screen has composed all of its inputs, which
        // the indexes below rely on.
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 6 }

        // Street, apartment, city, state, ZIP code, anniversary.
        val state = compose.onAllNodes(hasSetTextAction())[3].getBoundsInRoot()
        // Index 4 is the ZIP field; its text must include the account's ZIP before its bounds are
        // compared with the state field's at index 3.
        val zip = compose.onAllNodes(hasSetTextAction())[4].assertTextContains("44115").getBoundsInRoot()
        // Same top means one row, and ZIP left of state's right edge means no overlap; equal
        // widths above 100 dp show an even split with neither field collapsed.
        assertEquals(state.top, zip.top)
        assertTrue(zip.left > state.right)
        assertEquals(state.width, zip.width)
        assertTrue(zip.width > 100.dp)
    }
}
