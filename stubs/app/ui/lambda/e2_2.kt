package app.ui.lambda

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.runtime.callComposable

/**
 * Bridge for an obfuscated name (adapters/MaxAllowableWarning.kt): b is Material 3's Icon(painter,
 * contentDescription, modifier, tint), the tint a colour packed in a long, with the composer passed
 * by hand.
 */
object e2_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { Icon(painter, contentDescription, modifier, Color(tint.toULong())) }

    /** b with the tint as a colour and the modifier left at its default (null; app/ui/components/PaymentSectionSlot.kt). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { Icon(painter, contentDescription, modifier ?: Modifier, tint) }
}
