package e0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.runtime.callComposable

/** Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): z(id, composer, changed) is painterResource(id). */
object c_2 {
    @JvmStatic
    fun z(id: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Painter = callComposable(composer) { painterResource(id) }
}
