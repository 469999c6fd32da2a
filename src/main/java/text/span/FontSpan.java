/*
 * Applies either font feature settings or a typeface to the paint, chosen by kind. It makes the
 * same change for both drawing and measuring, so the measured width matches what is drawn.
 */
package text.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    // kind 0: value is a font feature settings string; otherwise: a Typeface
    public final int kind;
    public final Object value;

    public FontSpan(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {

        switch(this.kind) {
            case 0:
                // The cast throws ClassCastException if value does not match the kind, for example
                // a Typeface given with kind 0.
                tp.setFontFeatureSettings((String)value);
                return;
            default:
                tp.setTypeface((Typeface)value);
                return;
        }

    }

    @Override
    public final void updateMeasureState(TextPaint text) {

        switch (kind) {
            case 0:
                text.setFontFeatureSettings((String)value);
                return;
            default:
                text.setTypeface((Typeface)value);
                return;
        }
    }
}
