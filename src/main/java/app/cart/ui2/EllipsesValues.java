/*
 * A value type whose dotSize is fixed at 4 and dotSpacing at 2. Equality compares both floats
 * through FloatCompat.areEqual, while hashing and toString fold in a constant dot count of 3 that
 * has no field.
 */
package app.cart.ui2;

import unnamed.Util;

import common.DefinitionHelper;

import units.FloatCompat;

public final class EllipsesValues {
    public final float dotSize;
    public final float dotSpacing;

    public EllipsesValues() {
        this.dotSize = 4;
        this.dotSpacing = 2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EllipsesValues)) return false;

        EllipsesValues other = (EllipsesValues) obj;
        return FloatCompat.areEqual(dotSize, other.dotSize) &&
                FloatCompat.areEqual(dotSpacing, other.dotSpacing);
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(dotSize);
        result = Util.hashFloatCombine(result * 31, 31, dotSpacing);
        // Integer.hashCode(3) is 3, so the result is the combined float hash plus 3; it covers the
        // same two fields that equals compares.
        return Integer.hashCode(3) + result;
    }

    @Override
    public String toString() {
        return DefinitionHelper.concat(
                "EllipsesValues(dotSize=",
                FloatCompat.format(dotSize),
                ", dotSpacing=",
                FloatCompat.format(dotSpacing),
                ", numberOfDots=3)"
        );
    }
}
