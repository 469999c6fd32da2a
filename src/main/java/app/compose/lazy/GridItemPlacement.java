/*
 * Holds the measurer given at construction plus mutable crossAxisOffsets, constraints and offset
 * fields, with offset starting at 0.
 */
package app.compose.lazy;

public final class GridItemPlacement {
    public eq.n_2 crossAxisOffsets;
    public long constraints = j4.b.b(0, 0, 15);
    public float offset = 0.0f;
    public final b1.g_2 measurer;

    public GridItemPlacement(b1.g_2 measurer) {
        this.measurer = measurer;
    }
}
