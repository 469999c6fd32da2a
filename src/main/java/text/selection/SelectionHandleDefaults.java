/*
 * Shared handle constants: a width and a height that are both 25, a debug tag, and a helper that
 * shifts a packed offset.
 */
package text.selection;

import semantics.DebugTag;

public abstract class SelectionHandleDefaults {
    public static final float handleHeight;
    public static final float handleWidth;
    public static final DebugTag handleTag = new DebugTag("SelectionHandleInfo");

    static {
        float f = 25;
        handleWidth = f;
        handleHeight = f;
    }

    // Moves a packed (x, y) offset up by one pixel.
    public static final long flipHandleOffset(long j) {
        // The high 32 bits hold x as float bits, and x passes through unchanged.
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        // The low 32 bits hold y; for example, a y of 10.0 becomes 9.0.
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) - 1.0f;
        // The mask stops the low half from sign-extending into the x half when the two are packed
        // back together.
        return (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32);
    }
}
