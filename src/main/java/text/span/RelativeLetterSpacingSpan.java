/*
 * Converts a spacing given in the units of the text size into ems by dividing it by the
 * horizontally scaled text size. The result is applied for both drawing and measuring.
 */
package text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class RelativeLetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public RelativeLetterSpacingSpan(float f) {
        this.spacing = f;
    }

    @Override
    public void updateDrawState(TextPaint text) {

        // Example: a spacing of 2 with text size 16 and scale 1 gives 0.125 em; a scale of 0.5
        // doubles that to 0.25 em.
        float textSize = text.getTextSize();
        float scaledEm = textSize * text.getTextScaleX();
        // A scaled size of zero keeps the paint's current spacing instead of dividing by zero.
        if (scaledEm == 0.0f) {
            return;
        }
        float relativeSpacing = spacing;

        text.setLetterSpacing(relativeSpacing / scaledEm);
    }

    @Override
    public void updateMeasureState(TextPaint text) {
        
        float textSize = text.getTextSize();
        float scaledEm = textSize * text.getTextScaleX();
        if (scaledEm == 0.0f) {
            return;
        }
        float relativeSpacing = spacing;

        text.setLetterSpacing(relativeSpacing / scaledEm);
    }
}
