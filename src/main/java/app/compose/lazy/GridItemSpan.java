/*
 * Wraps one packed long and compares by that value alone, so equal values give equal spans and
 * equal hash codes.
 */
package app.compose.lazy;

public final class GridItemSpan {
    public final long packedValue;

    /**
     * GridMeasuredLine reads the span count as the low 32 bits of this value through an int cast,
     * so a packed value of 2 means a span of 2.
     */
    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof GridItemSpan) {
            return this.packedValue == ((GridItemSpan) obj).packedValue;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return "GridItemSpan(packedValue=" + this.packedValue + ")";
    }
}
