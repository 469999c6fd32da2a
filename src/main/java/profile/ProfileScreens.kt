package profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.forminput.InputModel
import app.runtime.callComposable
import com.evdarex.diy.R

/** The edit screen's person form: its fields are all typed text. */
typealias ProfileTextInput = EditPersonInputData

/** The edit screen's home form: the address with its state and postal code. */
typealias ProfileSelectInput = EditHomeDetailsInputData

/** The edit screen's title for the form it shows (ComposeScreenLambda kind 15's top bar). */
class ProfileTitle(private val uiState: State<ProfileUiState>, @Suppress("UNUSED_PARAMETER") flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        val title = if (uiState.value.screenState == ProfileScreen.HomeDetails) R.string.my_home_label else R.string.personal_info_screen_title
        Text(stringResource(title))
    }
}

/** The first commit's edit forms and Done button (EditProfileScreens.kt) with the composer passed by hand. */
object ProfileScreens {
    @JvmStatic
    fun textInputField(input: ProfileTextInput, focusManager: FocusManager, onTextChanged: (InputModel) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { EditPersonDetailsContent(input, focusManager) { onTextChanged(it as InputModel) } }

    @JvmStatic
    fun selectInputField(input: ProfileSelectInput, focusManager: FocusManager, onTextChanged: (InputModel) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { EditHomeDetailsContent(input, focusManager) { onTextChanged(it as InputModel) } }

    @JvmStatic
    fun saveButton(changed: Int, composer: Composer, onSave: () -> Unit, enabled: Boolean) =
        callComposable(composer) { DoneButton(enabled, onSave) }
}
