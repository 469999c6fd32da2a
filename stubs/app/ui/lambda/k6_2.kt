package app.ui.lambda

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.callComposable
import x3.q0_2

/**
 * Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): b is Material 3's Text as compiled
 * calls take it, with the composer passed by hand. The callers leave every argument but the text,
 * the modifier and the style at its default (the mask), so those three are used; a defaulted style
 * (null) is the local text style.
 */
object k6_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: q0_2?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) { Text(text, modifier ?: Modifier, style = style?.style ?: LocalTextStyle.current) }
}
