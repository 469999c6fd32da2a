package app.ui.lambda

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.runtime.callComposable

/**
 * Bridge for renamed names: Material 3's Card with the composer passed by hand (Surface), the card
 * colours over a container colour packed in a long (contentColorFor) and its elevation in dp
 * (elevation; the mask's bit 0 leaves it at the card's default).
 */
object DividerComposables {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Surface(
        modifier: Modifier, shape: Shape, colors: CardColors, elevation: Float, border: BorderStroke?,
        content: Function3<ColumnScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        Card(modifier, shape, colors, CardDefaults.cardElevation(elevation.dp), border) { content(this, currentComposer, 0) }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun contentColorFor(color: Long, composer: Composer, changed: Int): CardColors =
        callComposable(composer) { CardDefaults.cardColors(containerColor = Color(color.toULong())) }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun elevation(defaults: Int, changed: Int, elevation: Float): Float = if (defaults and 1 != 0) 1f else elevation
}
