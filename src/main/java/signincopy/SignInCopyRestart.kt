/*
 * Replays the sign-in copy line f_2.f when it is redrawn, using the changed value captured at
 * construction.
 */
package signincopy

import androidx.compose.runtime.Composer
import app.runtime.updateChangedFlags
import com.bumptech.glide.f_2

/** The restart of com/bumptech/glide/f_2.kt's sign-in copy line (f). */
class SignInCopyRestart(private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags are ignored; f_2.f gets the captured changed value with bit 1
        // set.
        f_2.f(updateChangedFlags(changed or 1), composer)
    }
}
