package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coroutines3.MutableState
import app.runtime.callComposable
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.profile.ProfileFragment

/** The profile's state as app/colordetail/ScreenLambda.kt names it (case 11). */
typealias ProfileUiState = profile.ProfileState

/**
 * The profile screen's actions (ScreenLambda case 11), the first commit's profile.ProfileFragmentAction:
 * kind 0 loads the profile again when the screen resumes, 1 edits the person's details and 2 the home's.
 */
fun ProfileAction(fragment: ProfileFragment, kind: Int) = profile.ProfileFragmentAction(kind, fragment)

/** The profile screen's sections (ScreenLambda case 11). */
object ProfileSections {
    /** The screen's heading, under the top bar until it scrolls away. */
    @JvmField
    val HEADER: (Composer, Int) -> Unit = { composer, _ ->
        callComposable(composer) {
            Text(
                stringResource(R.string.profile_screen_title),
                Modifier.fillMaxWidth().padding(16.dp),
                style = AppTypography.displayLarge.copy(color = ColorDefaults.primaryText),
            )
        }
    }

    /** The account's sign-in card for a signed-out user; its button runs [onClick]. */
    @JvmStatic
    fun signInPrompt(onClick: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) { app.signin.accountSignInCardContent(onClick)() }
    }
}

/**
 * A screen's heading that the top bar reveals (ScreenLambda case 10): kind 3 shows [state]'s text.
 * [flags] is not read.
 */
class RevealContent(private val state: MutableState, private val kind: Int, private val flags: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Text(
            state.value?.toString().orEmpty(),
            Modifier.fillMaxWidth().padding(16.dp),
            style = AppTypography.displayLarge.copy(color = ColorDefaults.primaryText),
        )
    }
}
