package app.material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.runtime.callComposable
import app.theme.ColorDefaults

/** The app's colours as app/colordetail/ScreenLambda.kt reads them from the composition. */
typealias ColorScheme = ColorDefaults

object ColorSchemes {
    /** The colour scheme of the composition: the app's ColorDefaults. */
    @JvmField
    val LOCAL = staticCompositionLocalOf<Any> { ColorDefaults }
}

/** Text in its compiled form, with the composer passed by hand: the text in [color] at [fontSize], in [style]. */
object Texts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) { Text(text, modifier ?: Modifier, color = color, fontSize = fontSize, style = style) }
}
