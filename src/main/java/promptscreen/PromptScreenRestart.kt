package promptscreen

import androidx.compose.runtime.Composer
import app.runtime.updateChangedFlags
import com.bumptech.glide.f_2

/** The restart of com/bumptech/glide/f_2.kt's sign-in prompt screen (d): draws it again with the captured actions. */
class PromptScreenRestart(
    private val onSignIn: Function0<*>,
    private val onDismiss: Function0<*>,
    private val onShown: Function0<*>,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        f_2.d(onSignIn, onDismiss, onShown, composer, updateChangedFlags(changed or 1))
    }
}
