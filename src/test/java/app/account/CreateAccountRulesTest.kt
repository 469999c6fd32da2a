package app.account

import app.completeprofile.withText
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Creating an account: the password rules that keep Continue off, on the step's view model as the account module makes it. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountRulesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aShortWeakOrUnconfirmedPasswordKeepsContinueOff() {
        val viewModel: NewAccountPasswordViewModel = GlobalContext.get().get()
        fun continueOn(password: String, confirmation: String): Boolean {
            // Each typed field as the step's form hands it on (RegisterScreens: the field's input with its new text).
            viewModel.onInputChanged((viewModel.passwordInputs.value as CreateAccountState).password.withText(password))
            viewModel.onInputChanged((viewModel.passwordInputs.value as CreateAccountState).confirmPassword.withText(confirmation))
            return (viewModel.passwordInputs.value as CreateAccountState).isValid()
        }

        assertTrue(continueOn("abcDEF12", "abcDEF12"))
        // Seven characters, three kinds of them.
        assertFalse(continueOn("abcDE12", "abcDE12"))
        // Eight characters of two kinds (lower case and digits).
        assertFalse(continueOn("abcdef12", "abcdef12"))
        // A strong password not typed again.
        assertFalse(continueOn("abcDEF12", ""))
    }
}
