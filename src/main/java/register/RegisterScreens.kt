package register

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.RegisterState
import app.account.registerContent
import app.forminput.CeInputModel
import app.runtime.callComposable
import app.runtime.composableBlock
import com.evdarex.diy.R

/** The sign-up steps' form (RegisterScreen.kt's registerContent) as the hand-expanded screens call it, with the composer passed by hand. */
object RegisterScreens {
    /**
     * The form under [header]; a typed password or confirmation is handed to [onInput] as that field's
     * new input (bit 4 of defaults: no field input, as the social sign-up has none).
     */
    @JvmStatic
    fun registerForm(
        scrollState: ScrollState,
        titleHeight: MutableIntState,
        state: RegisterState,
        onContinue: () -> Unit,
        onInput: ((CeInputModel) -> Unit)?,
        header: (Composer, Int) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        val onPasswordChanged: (CeInputModel) -> Unit = { input -> if (defaults and 16 == 0) onInput?.invoke(input) }
        Column(Modifier.fillMaxSize()) {
            registerContent(scrollState, titleHeight, state, onContinue, onPasswordChanged) { header(currentComposer, 0) }
        }
    }

    /** The social sign-up's heading text. */
    @JvmField
    val socialFooter: (Composer, Int) -> Unit = composableBlock {
        Text(stringResource(R.string.register_social_user_screen_sub_title))
    }
}
