/*
 * Either shifts the baseline by a fraction of the font ascent or adds to the horizontal skew,
 * depending on kind. The same change is applied for both drawing and measuring.
 */
package text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextShiftSpan extends MetricAffectingSpan {
    // kind 0: baseline shift as a fraction of the ascent; otherwise: added text skew
    public final int kind;
    public final float amount;

    public TextShiftSpan(float amount, int i) {
        this.kind = i;
        this.amount = amount;
    }

    @Override
    public final void updateDrawState(TextPaint text) {

        switch (kind) {
            case 0:
                // ascent() is negative, so a positive amount lowers baselineShift and moves the
                // text up; for example, ascent -20 and amount 0.33 give ceil(-6.6) = -6. The shift
                // is added to the existing one, so nested spans accumulate.
                text.baselineShift = ((int) ((float) Math.ceil(text.ascent() * this.amount))) + text.baselineShift;
                return;
            default:
                // Skew is added rather than replaced, so two nested spans of 0.25 each add 0.5 of
                // skew in total.
                float currentSkewX = text.getTextSkewX();
                text.setTextSkewX(amount + currentSkewX);
                return;
        }

    }

    @Override
    public final void updateMeasureState(TextPaint text) {

        switch (kind) {
            case 0:
                text.baselineShift = ((int) ((float) Math.ceil(text.ascent() * this.amount))) + text.baselineShift;
                return;
            default:
                float currentSkewX = text.getTextSkewX();
                text.setTextSkewX(amount + currentSkewX);
                return;
        }

    }
}
