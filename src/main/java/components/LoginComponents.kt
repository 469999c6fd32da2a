package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import app.forminput.InputModel
import buttons.SecondaryButton
import com.evdarex.diy.R

/** A sign-in step's text field for [input]: its label, text, keyboard, and the error it shows. */
@Composable
private fun LoginInputField(input: InputModel, focusManager: FocusManager, modifier: Modifier, onValueChange: (String) -> Unit) {
    val error = input.errorMessage.takeIf { input.shouldShowError() }
    OutlinedTextField(
        value = input.text,
        onValueChange = { text -> onValueChange(input.maxLength?.let(text::take) ?: text) },
        modifier = modifier.fillMaxWidth(),
        label = { Text(stringResource(input.labelRes)) },
        isError = input.shouldShowError(),
        supportingText = error?.let { { Text(stringResource(it)) } },
        visualTransformation = input.visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = input.keyboardType, imeAction = input.imeAction),
        keyboardActions = KeyboardActions { focusManager.moveFocus(input.onDoneActionDirection) },
        singleLine = true,
    )
}

/** The email step's field: the email the account is looked up by. */
@Composable
fun LoginFormHeader(input: InputModel, focusManager: FocusManager, onTextChanged: (String) -> Unit) {
    LoginInputField(input, focusManager, Modifier, onTextChanged)
}

/** The password step's field; [isFocused] follows its focus. */
@Composable
fun PasswordField(input: InputModel, focusManager: FocusManager, isFocused: MutableState<Boolean>, onValueChange: (String) -> Unit) {
    LoginInputField(input, focusManager, Modifier.onFocusChanged { isFocused.value = it.isFocused }, onValueChange)
}

@Composable
private fun SocialButton(isVisible: Boolean, label: Int, provider: String, onSocialClick: (String) -> Unit) {
    if (isVisible) {
        SecondaryButton(text = stringResource(label), onClick = { onSocialClick(provider) })
    }
}

/** Sign in with Google, when the feature is on; a tap hands on the provider's name. */
@Composable
fun GoogleButton(isVisible: Boolean, onSocialClick: (String) -> Unit) =
    SocialButton(isVisible, R.string.continue_with_google, "google", onSocialClick)

/** Sign in with Apple, when the feature is on. */
@Composable
fun AppleButton(isVisible: Boolean, onSocialClick: (String) -> Unit) =
    SocialButton(isVisible, R.string.continue_with_apple, "apple", onSocialClick)

/** Sign in with Facebook, when the feature is on. */
@Composable
fun FacebookButton(isVisible: Boolean, onSocialClick: (String) -> Unit) =
    SocialButton(isVisible, R.string.continue_with_facebook, "facebook", onSocialClick)
