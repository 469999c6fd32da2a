/*
 * Immutable four-sided float insets with value equality, a matching hash and a readable string.
 */
package geometry2;

import unnamed.Util;

public final class EdgeInsets {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    /**
     * Arguments come in top, right, bottom, left order, which differs from the field declaration
     * order.
     */
    public EdgeInsets(float f11, float f12, float f13, float f14) {
        this.top = f11;
        this.right = f12;
        this.bottom = f13;
        this.left = f14;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so these four
        // checks follow the bits rather than ==.
        if (Float.compare(this.top, edgeInsets.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, edgeInsets.right) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, edgeInsets.bottom) != 0) {
            return false;
        }
        if (Float.compare(this.left, edgeInsets.left) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from top times 31, folds in right and then bottom through Util.hashFloatCombine,
        // and adds left last. Float.hashCode agrees with Float.compare, so insets that are equal
        // here also hash equally.
        return Float.hashCode(this.left) + Util.hashFloatCombine(Util.hashFloatCombine(Float.hashCode(this.top) * 31, 31, this.right), 31, this.bottom);
    }

    public final String toString() {
        return "EdgeInsets(top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", left=" + this.left + ')';
    }
}
