package n40

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import app.runtime.updateChangedFlags
import com.bumptech.glide.f_2

/** The restart of com/bumptech/glide/f_2.kt's image loader (c): draws it again with the captured path and image. */
class b(
    private val path: String?,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val image: Bitmap,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        f_2.c(path, image, composer, updateChangedFlags(changed or 1))
    }
}
