/*
 * Shared constants for selection layout animation: a converter pair between offsets and sizes, a
 * bounds spec and two default packed values. All of them are set once, when the class loads.
 */
package text.selection;

import app.animation2.BoundsSpec;
import app.animation2.ConverterDefaults;
import app.animation2.ConverterPair;
import app.animation2.FloatSize;

import geometry.PackedFloats;

public abstract class SelectionLayoutDefaults {
    public static final ConverterPair defaultPadding;
    public static final BoundsSpec defaultBounds;
    /**
     * Both components are NaN.
     */
    public static final FloatSize zeroSize = new FloatSize(Float.NaN, Float.NaN);
    /**
     * Puts 0.01 in both the high (x) half and the low (y) half. The mask keeps the low half from
     * sign-extending into the high one.
     */
    public static final long defaultOffset = (((long) Float.floatToRawIntBits(0.01f)) << 32) | (Float.floatToRawIntBits(0.01f) & 4294967295L);

    static {
        ConverterPair defaultConverter = ConverterDefaults.defaultConverter;
        defaultPadding = new ConverterPair(OffsetSizeConverter.offsetToSize, OffsetSizeConverter.sizeToOffset);
        // The bounds spec is built from the code 3 and defaultOffset wrapped as PackedFloats.
        defaultBounds = new BoundsSpec(3, new PackedFloats(defaultOffset));
    }
}
