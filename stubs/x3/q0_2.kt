package x3

import a50.a_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import b4.m
import b4.t_2

/** Bridge for an obfuscated name: a text style (Compose TextStyle). */
class q0_2(@JvmField val style: TextStyle) {
    companion object {
        /**
         * base.copy(...) as the code calls it: the size, weight, family and letter spacing given,
         * and the line height when one is given (sizes packed as in a50.a_2). The other arguments
         * stand at their defaults.
         */
        @JvmStatic
        fun a(
            base: q0_2,
            color: Long,
            fontSize: Long,
            fontWeight: t_2?,
            fontStyle: Any?,
            fontFamily: m?,
            letterSpacing: Long,
            fontSynthesis: Int,
            lineHeight: Long,
            textIndent: Any?,
            textAlign: Int,
            defaults: Int,
        ): q0_2 {
            val size = a_2.toTextUnit(fontSize)
            val spacing = a_2.toTextUnit(letterSpacing)
            val height = if (lineHeight == 0L) TextUnit.Unspecified else a_2.toTextUnit(lineHeight)
            return q0_2(
                base.style.copy(
                    fontSize = size,
                    fontWeight = fontWeight?.weight ?: base.style.fontWeight,
                    fontFamily = fontFamily?.family ?: base.style.fontFamily,
                    letterSpacing = spacing,
                    lineHeight = if (height == TextUnit.Unspecified) base.style.lineHeight else height,
                ),
            )
        }

        /** The same copy of a Compose TextStyle (Material 3's typography styles). */
        @JvmStatic
        fun a(
            base: TextStyle,
            color: Long,
            fontSize: Long,
            fontWeight: t_2?,
            fontStyle: Any?,
            fontFamily: m?,
            letterSpacing: Long,
            fontSynthesis: Int,
            lineHeight: Long,
            textIndent: Any?,
            textAlign: Int,
            defaults: Int,
        ): q0_2 = a(q0_2(base), color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, fontSynthesis, lineHeight, textIndent, textAlign, defaults)
    

        /** a(...) with the colour as a Compose Color, which the copy takes. */
        @JvmStatic
        fun a(
            base: q0_2,
            color: androidx.compose.ui.graphics.Color,
            fontSize: Long,
            fontWeight: t_2?,
            fontStyle: Any?,
            fontFamily: m?,
            letterSpacing: Long,
            fontSynthesis: Int,
            lineHeight: Long,
            textIndent: Any?,
            textAlign: Int,
            defaults: Int,
        ): q0_2 = q0_2(
            a(base, 0L, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, fontSynthesis, lineHeight, textIndent, textAlign, defaults)
                .style.copy(color = color),
        )

        /** a(...) on a plain TextStyle (the typography's caption), with the colour as a Compose Color. */
        @JvmStatic
        fun a(
            base: TextStyle,
            color: androidx.compose.ui.graphics.Color,
            fontSize: Long,
            fontWeight: t_2?,
            fontStyle: Any?,
            fontFamily: m?,
            letterSpacing: Long,
            fontSynthesis: Int,
            lineHeight: Long,
            textIndent: Any?,
            textAlign: Int,
            defaults: Int,
        ): q0_2 = a(q0_2(base), color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, fontSynthesis, lineHeight, textIndent, textAlign, defaults)
    }
}
