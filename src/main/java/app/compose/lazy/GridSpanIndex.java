/*
 * Immutable pair of a line index and a span index, set once in the constructor.
 */
package app.compose.lazy;

public final class GridSpanIndex {
    public final int lineIndex;
    public final int spanIndex;

    public GridSpanIndex(int lineIndex, int spanIndex) {
        this.lineIndex = lineIndex;
        this.spanIndex = spanIndex;
    }
}
