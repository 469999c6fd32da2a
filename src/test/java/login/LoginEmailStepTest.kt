/*
 * Runs the email step's Continue through LoginViewModel2 and DeepLinkNavigator, both taken from
 * the Koin started by the application's own start-up, with GigyaTestService answering the sign-in
 * calls. The navigator's callback records each NavDirections opened, and the service's call log
 * shows what was asked. tearDown resets Gigya and stops Koin for the next test.
 */
package login

import androidx.navigation.NavDirections
import app.nav.deeplink.DeepLinkNavigator
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.GigyaTestService
import com.gigya.android.sdk.Gigya
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.waitFor

/** The sign-in email step's Continue, from the application's Koin, against the sign-in service stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginEmailStepTest {
    @After
    fun tearDown() {
        Gigya.reset()
        stopKoin()
    }

    @Test
    fun aKnownEmailGoesOnToThePasswordStepAndANewOneToCreatingTheAccount() {
        val service = GigyaTestService()
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        Gigya.setService(service)
        val opened = mutableListOf<NavDirections>()
        GlobalContext.get().get<DeepLinkNavigator>().navigationCallback = { opened += it }
        val viewModel = GlobalContext.get().get<LoginViewModel2>()
        assertFalse("no email, no Continue", viewModel.state.value.emailValid)

        viewModel.setEmail("ada@example.com")
        viewModel.checkAccount()
        // checkAccount finishes later, so the test waits for the navigation before typing the next
        // email.
        waitFor { opened.size == 1 }
        viewModel.setEmail("new@example.com")
        viewModel.checkAccount()
        waitFor { opened.size == 2 }

        // A taken email leads to the password step and a free one to account creation, each
        // carrying the typed email.
        assertEquals(listOf(R.id.passwordEntryFragment, R.id.createAccountFragment), opened.map { it.actionId })
        assertEquals(listOf("ada@example.com", "new@example.com"), opened.map { it.arguments.getString("email") })
        // Each Continue asks the service one availability question and nothing else.
        assertEquals(listOf("accounts.isAvailableLoginID", "accounts.isAvailableLoginID"), service.calls)
    }
}
