/*
 * Immutable pair of float width and height with value-style equals, hashCode and toString.
 */
package app.color2;

import j4.f_2;
import v2.k0_2;

public final class WindowDimensions {
    public final float height;
    public final float width;

    /**
     * Arguments come width first, although the fields are declared height first.
     */
    public WindowDimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        String text = k0_2.j("WindowDimensions(width=", f_2.b(this.width), ", height=", f_2.b(this.height), ")");
        return text;
    }

    @Override
    public int hashCode() {
        // Computes Float.hashCode(width) * 31 + Float.hashCode(height) with int overflow; width 0f
        // and height 0f give 0, while width -0f gives Integer.MIN_VALUE, because Float.hashCode
        // uses the raw bits.
        return Float.hashCode(this.width) * 0x1F + Float.hashCode(this.height);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof WindowDimensions)) {
            return false;
        }
        WindowDimensions that = (WindowDimensions)other;
        // Width is checked first through f_2.a, and height is compared only if width passes.
        if(!f_2.a(this.width, that.width)) {
            return false;
        }
        return f_2.a(this.height, that.height);
    }
}
