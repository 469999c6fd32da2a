/*
 * Measures one grid item at a time. It looks up the item's key and content type from the items
 * provider and measures the content through the measure scope under the given constraints. It then
 * takes the cross-axis size from the constraints. Finally it packs everything, along with the
 * paddings, the visual offset and the state's item animator, into a GridMeasuredItem. The
 * constructor only stores its arguments, and the same scope is kept as both measureScope and
 * itemMeasureScope.
 */
package app.compose.lazy;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class GridItemMeasurer implements n1.z_2 {
    public final n1.w_2 measureScope;
    public final LazyGridLayoutState state;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long visualOffset;
    public final GridItemProvider itemsProvider;
    public final n1.w_2 itemMeasureScope;
    public final int mainAxisSpacing;

    public GridItemMeasurer(GridItemProvider itemsProvider, n1.w_2 measureScope, int mainAxisSpacing,
            LazyGridLayoutState state, int beforeContentPadding, int afterContentPadding, long visualOffset) {
        this.measureScope = measureScope;
        this.state = state;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.visualOffset = visualOffset;
        this.itemsProvider = itemsProvider;
        this.itemMeasureScope = measureScope;
        this.mainAxisSpacing = mainAxisSpacing;
    }

    /**
     * The spacing argument, not the mainAxisSpacing field, becomes the item's main-axis spacing.
     * Lane and span are forwarded unchanged.
     */
    public final GridMeasuredItem measureItem(int index, int lane, int span, int spacing, long constraints) {
        GridItemProvider itemsProvider = this.itemsProvider;
        Object key = itemsProvider.getKey(index);
        Object contentType = itemsProvider.intervalContent.j(index);
        List placeables = this.itemMeasureScope.b(index, constraints);
        int crossAxisSize;
        // If the first check on the constraints fails, the second must pass; otherwise i1.a_2.a is
        // called with the message before the size is read from j4.a_2.i.
        if (j4.a_2.f(constraints)) {
            crossAxisSize = j4.a_2.j(constraints);
        } else {
            if (!j4.a_2.e(constraints)) {
                i1.a_2.a("does not have fixed height");
            }
            crossAxisSize = j4.a_2.i(constraints);
        }
        LayoutDirection layoutDirection = this.measureScope.v0.getLayoutDirection();
        androidx.compose.foundation.lazy.layout.b animator = this.state.itemAnimator;
        return new GridMeasuredItem(index, key, crossAxisSize, spacing, layoutDirection, this.beforeContentPadding,
                this.afterContentPadding, placeables, this.visualOffset, contentType, animator, constraints, lane, span);
    }
}
