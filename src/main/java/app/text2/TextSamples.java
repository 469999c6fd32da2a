/*
 * SAMPLE_CHAR comes from x_2.o(10, "H"), and the double-line sample joins two copies with a
 * newline.
 */
package app.text2;

import h50.x_2;

public abstract class TextSamples {
    public static final String SAMPLE_CHAR = x_2.o(10, "H");
    public static final String DOUBLE_LINE_SAMPLE = SAMPLE_CHAR + "\n" + SAMPLE_CHAR;
}
