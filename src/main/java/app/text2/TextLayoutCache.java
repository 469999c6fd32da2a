/*
 * Measures the line height of the text style once and reuses it to turn a line count into a
 * minimum height inside layout constraints. The style is resolved for the layout direction at
 * construction. The first getOffsetForLine call lays out one-line and two-line samples and stores
 * the heights, and later calls reuse them. Since style, density and font resolver are final, the
 * stored heights stay valid for the life of the instance.
 */
package app.text2;

import j4.m;

import x3.h0_2;
import x3.q0_2;

public final class TextLayoutCache {
    public static TextLayoutCache instance;
    public final m layoutDirection;
    public final q0_2 textStyle;
    public final j4.d_2 density;
    public final b4.i_2 fontFamilyResolver;
    public final q0_2 textStyleLayout;
    public float cachedLineHeight;
    public float cachedFirstLineHeight;

    public TextLayoutCache(m layoutDirection, q0_2 textStyle, j4.d_2 density, b4.i_2 fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.textStyleLayout = h0_2.h(textStyle, layoutDirection);
        // NaN marks the heights as not yet measured. The first getOffsetForLine call replaces
        // them.
        this.cachedLineHeight = Float.NaN;
        this.cachedFirstLineHeight = Float.NaN;
    }

    // Returns the given constraints with the minimum height raised to fit the given number of lines.
    public final long getOffsetForLine(int lineCount, long constraints) {
        float firstLineHeight = this.cachedFirstLineHeight;
        float lineHeight = this.cachedLineHeight;
        int minHeight = 0;
        if (Float.isNaN(firstLineHeight) || Float.isNaN(lineHeight)) {
            String sample = TextSamples.SAMPLE_CHAR;
            long unbounded = j4.b.b(0, 0, 15);
            firstLineHeight = h0_2.a(sample, this.textStyleLayout, unbounded, this.density, this.fontFamilyResolver, 1, 96).b();
            String doubleSample = TextSamples.DOUBLE_LINE_SAMPLE;
            long unbounded2 = j4.b.b(0, 0, 15);
            // The per-line step is the two-line height minus the first line's height. For example,
            // 38 minus 20 gives 18.
            lineHeight = h0_2.a(doubleSample, this.textStyleLayout, unbounded2, this.density, this.fontFamilyResolver, 2, 96).b() - firstLineHeight;
            this.cachedFirstLineHeight = firstLineHeight;
            this.cachedLineHeight = lineHeight;
        }
        if (lineCount != 1) {
            // For 3 lines with a first line of 20 and a step of 18, this gives 18*2+20 = 56. A
            // negative result is dropped and leaves 0.
            int round = Math.round(lineHeight * (lineCount - 1) + firstLineHeight);
            if (round >= 0) {
                minHeight = round;
            }
            int maxHeight = j4.a_2.g(constraints);
            if (minHeight > maxHeight) {
                // The height is capped at the maximum, so 56 against a maximum of 50 becomes 50.
                minHeight = maxHeight;
            }
        } else {
            // A single line keeps the minimum height the constraints already had.
            minHeight = j4.a_2.i(constraints);
        }
        int maxHeight = j4.a_2.g(constraints);
        // The other two constraint values pass through unchanged. Only the minimum height is
        // replaced.
        return j4.b.a(j4.a_2.j(constraints), j4.a_2.h(constraints), minHeight, maxHeight);
    }
}
