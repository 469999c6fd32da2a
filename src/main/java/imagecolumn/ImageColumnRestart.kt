package imagecolumn

import androidx.compose.runtime.Composer
import app.coroutines3.b1_2
import app.runtime.updateChangedFlags
import com.bumptech.glide.f_2

/** The restart of com/bumptech/glide/f_2.kt's image column (b): draws it again with the captured trigger. */
class ImageColumnRestart(private val animationTrigger: b1_2, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        f_2.b(animationTrigger, composer, updateChangedFlags(changed or 1))
    }
}
