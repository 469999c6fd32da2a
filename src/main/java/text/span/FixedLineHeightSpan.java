/*
 * Forces the lines it covers to a fixed pixel height by rescaling the ascent and descent of the
 * font metrics inside chooseHeight.
 */
package text.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        // Ascent is negative, so descent minus ascent is the full height. A zero or negative
        // height leaves the metrics untouched, which avoids dividing by zero below.
        if (originalHeight <= 0) {
            return;
        }
        // This uses the field this.lineHeight, not the parameter of the same name. Example: a
        // lineHeight of 20.3 gives 21; with ascent -12 and descent 4 the ratio is 21/16 = 1.3125,
        // descent becomes ceil(5.25) = 6 and ascent becomes 6 - 21 = -15, so the height is exactly
        // 21.
        int targetLineHeight = (int) ((float) Math.ceil(this.lineHeight));
        float ratio = (((float) targetLineHeight) * 1.0f) / ((float) originalHeight);

        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        fm.ascent = fm.descent - targetLineHeight;
    }
}
