package swatchrow

import androidx.compose.runtime.Composer
import app.runtime.updateChangedFlags
import com.bumptech.glide.f_2

/** The restart of com/bumptech/glide/f_2.kt's swatch row (a): draws it again with the captured list and click handler. */
class SwatchRowRestart(
    private val colors: List<*>,
    private val navigateToColorDetail: Function1<*, *>,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        f_2.a(colors, navigateToColorDetail, composer, updateChangedFlags(changed or 1))
    }
}
