package scheme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.runtime.callComposable
import java.util.Locale

/** A named colour scheme of the QA screen (ComposeScreenLambda kind 2 draws it as a row of swatches). */
class SchemeSwatch(private val name: String, val colors: List<Long>) {
    fun label(): String = name
}

/** The QA screen's colour scheme and locale rows, with the composer passed by hand. */
object SchemeViews {
    @JvmStatic
    fun swatchColors(swatch: SchemeSwatch): List<Color> = swatch.colors.map { Color(it) }

    @JvmStatic
    fun swatchRow(label: String, colors: List<Color>, composer: Composer, changed: Int) = callComposable(composer) {
        Row(Modifier.padding(8.dp)) {
            Text(label, Modifier.padding(end = 8.dp))
            colors.forEach { Box(Modifier.size(24.dp).background(it)) }
        }
    }

    /** One button a locale the app is translated to; a tap hands it to [onSelect]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun localeRow(onSelect: Function1<*, *>, composer: Composer, changed: Int) = callComposable(composer) {
        Row {
            listOf(Locale.US, Locale.CANADA, Locale.CANADA_FRENCH).forEach { locale ->
                TextButton(onClick = { (onSelect as (Locale) -> Unit)(locale) }) { Text(locale.toString()) }
            }
        }
    }
}
