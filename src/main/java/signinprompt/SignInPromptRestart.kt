package signinprompt

import androidx.compose.runtime.Composer
import app.coroutines3.b1_2
import app.runtime.updateChangedFlags
import com.bumptech.glide.f_2

/** The restart of com/bumptech/glide/f_2.kt's sign-in prompt (g): draws it again with the captured actions and trigger. */
class SignInPromptRestart(
    private val onSignIn: Function0<*>,
    private val onDismiss: Function0<*>,
    private val animationTrigger: b1_2,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        f_2.g(onSignIn, onDismiss, animationTrigger, composer, updateChangedFlags(changed or 1))
    }
}
