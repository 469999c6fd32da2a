package z0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Bridge for an obfuscated name: b is material3's Text, called with the composer the hand-expanded
 * code builds with (text, modifier, colour and style; the other arguments are passed unset).
 */
object D3_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle, composer: C0.s_2, changed: Int, changed1: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = { Text(text, modifier ?: Modifier, color = color, style = style) }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
