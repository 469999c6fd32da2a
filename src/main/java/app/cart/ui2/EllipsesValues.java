package app.cart.ui2;

/**
 * Every instance has dotSize 4 and dotSpacing 2, so all instances are equal.
 */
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
        return Float.compare(dotSize, other.dotSize) == 0 &&
                Float.compare(dotSpacing, other.dotSpacing) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(dotSize);
        // unnamed.Util.hashFloatCombine (left out with its file), written out.
        result = (result * 31 + Float.hashCode(dotSpacing)) * 31;
        // The dot count of 3 is not stored. It enters only here, as Integer.hashCode(3), and in
        // toString.
        return Integer.hashCode(3) + result;
    }

    @Override
    public String toString() {
        return "EllipsesValues(dotSize=" + dotSize + ", dotSpacing=" + dotSpacing + ", numberOfDots=3)";
    }
}
