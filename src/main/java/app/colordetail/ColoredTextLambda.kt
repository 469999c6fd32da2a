/*
 * Turns a label and a color into a two-argument composable callback; kind is set by the
 * constructor used, and selects whether the callback delegates to ColorTitles.ColoredLabel or
 * draws the label inline through k6_2.b with fixed size, spacing and padding.
 */
package app.colordetail

import app.theme.AppTypography
import app.ui.lambda.k6_2

class ColoredTextLambda : Function2<Any?, Any?, Any> {
    @JvmField val kind: Int
    @JvmField val label: String?
    @JvmField val color: Long

    /**
     * The Int only selects this constructor and kind 0; its value is never stored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int, color: Long, label: String?) {
        kind = 0
        this.label = label
        this.color = color
    }

    constructor(label: String?, color: Long) {
        kind = 1
        this.label = label
        this.color = color
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as c2.q_2
                val changed: Int = p2 as Int
                // The cast changed value is not forwarded; E(1) is passed in its place.
                ColorTitles.ColoredLabel(this.label, color, composer, c2.x_2.E(1))
            }

            else -> {
                val composer = p1 as c2.q_2
                val changed: Int = p2 as Int
                // The second argument is false only when the low two bits of changed equal 2, for
                // example changed = 6, since 6 and 3 = 2.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // A null label throws NullPointerException here, while kind 0 passes a null
                    // label on unchecked.
                    val text = label!!
                    val style = AppTypography.typography.i
                    val letterSpacing = a50.a_2.l(0.75)
                    val fontSize = a50.a_2.m(12)
                    val padding = 8f
                    k6_2.b(
                        text,
                        androidx.compose.foundation.layout.a_2.m(o2.o_2.b, padding, padding),
                        color, fontSize, null, letterSpacing, null, null,
                        0L, 0, false, 0, 0, style, composer, 12585984, 0, 65392
                    )
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
