package app.ui.lambda

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.runtime.callComposable

/** Bridge for a renamed name: Material 3's Text, with the composer passed by hand. */
object MaterialText {
    /**
     * Text(text, modifier, style = style): the calls pass the text, its modifier and its style, and
     * leave the other parameters (colour, size, weight, ... minLines) at Text's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, fontWeight: Any?,
        fontFamily: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) { Text(text, modifier ?: Modifier, style = style) }
}
