package z1

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.runtime.callComposable

/**
 * Bridge for an obfuscated name: Material 3's Text (b) with the composer passed by hand; bits of
 * defaults mark the arguments left at their defaults (bit 2 the colour, bit 11 the line limit).
 */
object k6_2 {
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        @Suppress("UNUSED_PARAMETER") fontSize: Long,
        @Suppress("UNUSED_PARAMETER") fontStyle: Any?,
        @Suppress("UNUSED_PARAMETER") letterSpacing: Long,
        @Suppress("UNUSED_PARAMETER") textDecoration: Any?,
        @Suppress("UNUSED_PARAMETER") textAlign: Any?,
        @Suppress("UNUSED_PARAMETER") lineHeight: Long,
        @Suppress("UNUSED_PARAMETER") overflow: Int,
        @Suppress("UNUSED_PARAMETER") softWrap: Boolean,
        maxLines: Int,
        @Suppress("UNUSED_PARAMETER") minLines: Int,
        style: x3.q0_2,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        defaults: Int,
    ) = callComposable(composer) {
        Text(
            text,
            modifier ?: Modifier,
            color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
            maxLines = if (defaults and 2048 != 0) Int.MAX_VALUE else maxLines,
            style = style.style,
        )
    }
}
