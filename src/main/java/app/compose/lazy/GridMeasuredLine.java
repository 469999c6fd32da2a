/*
 * Groups the measured items of one grid line with their spans and slot offsets. The line's
 * main-axis size is the largest item size, and position places each item in turn.
 */
package app.compose.lazy;

import java.util.List;

public final class GridMeasuredLine {
    public final int index;
    public final GridMeasuredItem[] items;
    public final eq.n_2 slots;
    public final List spans;
    public final int mainAxisSpacing;
    public final int maxMainAxisSize;
    public final int mainAxisSizeWithSpacing;

    public GridMeasuredLine(int index, GridMeasuredItem[] items, eq.n_2 slots, List spans, int mainAxisSpacing) {
        this.index = index;
        this.items = items;
        this.slots = slots;
        this.spans = spans;
        this.mainAxisSpacing = mainAxisSpacing;
        int maxSize = 0;
        for (GridMeasuredItem item : items) {
            maxSize = Math.max(maxSize, item.mainAxisSize);
        }
        this.maxMainAxisSize = maxSize;
        int withSpacing = this.maxMainAxisSize + this.mainAxisSpacing;
        // Size plus spacing is clamped at 0, as in GridMeasuredItem.
        this.mainAxisSizeWithSpacing = withSpacing >= 0 ? withSpacing : 0;
    }

    public final GridMeasuredItem[] position(int offset, int layoutWidth, int layoutHeight) {
        GridMeasuredItem[] items = this.items;
        int spanIndex = 0;
        int usedSpan = 0;
        // spans is read in step with items, and usedSpan tracks each item's starting lane. Spans
        // of 2 and 1 put the first item at slot 0, column 0, and the second at slot 2, column 2.
        for (GridMeasuredItem item : items) {
            int span = (int) ((GridItemSpan) this.spans.get(spanIndex)).packedValue;
            item.position(offset, ((int[]) this.slots.v0)[usedSpan], layoutWidth, layoutHeight, this.index, usedSpan);
            usedSpan += span;
            spanIndex++;
        }
        return items;
    }
}
