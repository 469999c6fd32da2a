/*
 * Every instance equals every other and all share hash code -2, so any two markers are
 * interchangeable as map keys.
 */
package app.compose.lazy;

public final class FullSpanMarker {
    public final boolean equals(Object obj) {
        return obj instanceof FullSpanMarker;
    }

    public final int hashCode() {
        return -2;
    }
}
