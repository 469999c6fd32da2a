/*
 * Paints a rounded rectangle behind the span's characters and then the characters on top, and
 * reports the measured text width as its size.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    @JvmField val backgroundColor: Int,
    @JvmField val cornerRadius: Float,
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val originalColor = paint.color
        val textWidth = paint.measureText(text, start, end)
        // The box runs from the line top down to baseline plus descent; the bottom argument is not
        // used.
        val rect = RectF(x, top.toFloat(), x + textWidth, y + paint.descent())
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // Restored before drawing the text so the glyphs use the paint's own colour and not the
        // background colour.
        paint.color = originalColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // fm is left untouched.
        return a50.a_2.u(paint.measureText(text, start, end))
    }
}
