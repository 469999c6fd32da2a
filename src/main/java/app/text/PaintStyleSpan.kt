/*
 * Applies a PaintStyle to a span of text by rewriting the TextPaint's fill or stroke settings each
 * time the text is drawn, and a stroke style also carries its width, miter, join and cap onto the
 * paint.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawstyle.FillStyle
import drawstyle.PaintStyle
import drawstyle.StrokeStyle

/**
 * A [CharacterStyle] used to set the [PaintStyle] of a span of text.
 */
internal class PaintStyleSpan(
    val style: PaintStyle,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(text: TextPaint?) {
        text?.apply {
            // The qualified this@PaintStyleSpan is needed because inside apply a bare style would
            // be the TextPaint's own Paint.Style.
            when (val paintStyle = this@PaintStyleSpan.style) {
                FillStyle -> {
                    // Only the style changes here, so stroke width, join and cap keep whatever the
                    // paint already had.
                    this.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = paintStyle.strokeWidth

                    strokeMiter = paintStyle.strokeMiter
                    // Join and cap are stored as int codes; unknown codes fall back to the first kind
                    strokeJoin = when (paintStyle.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    strokeCap = when (paintStyle.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clears any path effect already on the paint so the stroke is drawn plainly.
                    this.pathEffect = null
                }
            }
        }
    }
}
