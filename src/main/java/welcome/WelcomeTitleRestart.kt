/*
 * Redraws the welcome title when Compose restarts it, setting the lowest bit on the captured
 * changed flags before calling back.
 */
package welcome

import androidx.compose.runtime.Composer
import app.runtime.updateChangedFlags
import com.bumptech.glide.f_2

/** The restart of com/bumptech/glide/f_2.kt's welcome title (e). */
class WelcomeTitleRestart(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        f_2.e(updateChangedFlags(changed or 1), composer)
    }
}
