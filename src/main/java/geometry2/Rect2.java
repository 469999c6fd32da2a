/*
 * Immutable float rectangle given by origin and size, with value equality, a consistent hash and a
 * string form.
 */
package geometry2;

import unnamed.Util;

public final class Rect2 {
    public final float height;
    public final float width;
    public final float x;
    public final float y;

    public Rect2(float f11, float f12, float f13, float f14) {
        this.x = f11;
        this.y = f12;
        this.width = f13;
        this.height = f14;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // Float.compare makes NaN fields compare equal and separates 0.0f from -0.0f, unlike ==.
        if (Float.compare(this.x, rect2.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, rect2.y) != 0) {
            return false;
        }
        if (Float.compare(this.width, rect2.width) != 0) {
            return false;
        }
        if (Float.compare(this.height, rect2.height) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds x, y and width through Util.hashFloatCombine with factor 31, then adds height.
        // Fields that match under Float.compare therefore give the same hash.
        return Float.hashCode(this.height) + Util.hashFloatCombine(Util.hashFloatCombine(Float.hashCode(this.x) * 31, 31, this.y), 31, this.width);
    }

    public final String toString() {
        // Labels its output Rect, not Rect2, so logs show Rect(x=..., ...).
        return "Rect(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ')';
    }
}
