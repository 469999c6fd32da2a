/*
 * Holds one measured grid item: its placeables, key, lane, span and sizes, fixed in the
 * constructor, plus a mutable position. position must run before place, which checks the
 * mainAxisLayoutSize sentinel and then places each placeable at the packed offset shifted by the
 * visual offset. The short-named methods expose this data to the lazy layout code. g positions the
 * item with cross offset 0 and row and column -1.
 */
package app.compose.lazy;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

import app.functions.c1_2;
import app.functions.d1_2;

public final class GridMeasuredItem implements n1.x_2 {
    public boolean nonScrollable;
    public final int index;
    public final Object key;
    public final int crossAxisSize;
    public final LayoutDirection layoutDirection;
    public final List placeables;
    public final long visualOffset;
    public final Object contentType;
    public final androidx.compose.foundation.lazy.layout.b animator;
    public final int lane;
    public final int span;
    public int mainAxisLayoutSize;
    public final int mainAxisSize;
    public final int mainAxisSizeWithSpacings;
    public final long packedSize;
    public long offset;
    public int row;
    public int column;

    public GridMeasuredItem(int index, Object key, int crossAxisSize, int mainAxisSpacing, LayoutDirection layoutDirection,
            int beforeContentPadding, int afterContentPadding, List placeables, long visualOffset, Object contentType,
            androidx.compose.foundation.lazy.layout.b animator, long constraints, int lane, int span) {
        this.index = index;
        this.key = key;
        this.crossAxisSize = crossAxisSize;
        this.layoutDirection = layoutDirection;
        this.placeables = placeables;
        this.visualOffset = visualOffset;
        this.contentType = contentType;
        this.animator = animator;
        this.lane = lane;
        this.span = span;
        // Integer.MIN_VALUE marks that position() has not been called yet.
        this.mainAxisLayoutSize = Integer.MIN_VALUE;
        int size = placeables.size();
        int maxSize = 0;
        for (int i = 0; i < size; i++) {
            // mainAxisSize is the largest v0 among the placeables, or 0 when there are none.
            maxSize = Math.max(maxSize, ((d1_2) placeables.get(i)).v0);
        }
        this.mainAxisSize = maxSize;
        int withSpacing = mainAxisSpacing + this.mainAxisSize;
        // Negative spacing can shrink the size but never below 0: a size of 50 with spacing -60
        // gives 0.
        this.mainAxisSizeWithSpacings = withSpacing >= 0 ? withSpacing : 0;
        // Cross-axis size goes in the high 32 bits and main-axis size in the low 32, so 120 and 80
        // pack to (120 << 32) | 80. GridLayoutInfoProvider reads the size back in the same layout.
        this.packedSize = (long) this.crossAxisSize << 32 | this.mainAxisSize & 0xffffffffL;
        this.offset = 0L;
        // Row and column stay -1 until position stores real ones.
        this.row = -1;
        this.column = -1;
    }

    @Override
    public final int a() {
        return this.placeables.size();
    }

    @Override
    public final int b() {
        return this.mainAxisSizeWithSpacings;
    }

    @Override
    public final int c() {
        return this.span;
    }

    @Override
    public final Object d(int i) {
        return ((d1_2) this.placeables.get(i)).H();
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final void f() {
        this.nonScrollable = true;
    }

    @Override
    public final void g(int mainAxisOffset, int layoutWidth, int layoutHeight) {
        // g passes layoutHeight as the mainAxisLayoutSize, which also clears the sentinel that
        // place checks.
        position(mainAxisOffset, 0, layoutWidth, layoutHeight, -1, -1);
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final long h(int i) {
        return this.offset;
    }

    @Override
    public final int i() {
        return this.lane;
    }

    public final void place(c1_2 scope) {
        // The constructor's sentinel is still present here only if position has never run.
        if (this.mainAxisLayoutSize == Integer.MIN_VALUE) {
            i1.a_2.a("position() should be called first");
        }
        List placeables = this.placeables;
        int size = placeables.size();
        for (int i = 0; i < size; i++) {
            d1_2 placeable = (d1_2) placeables.get(i);
            int height = placeable.v0;
            long offset = this.offset;
            // For each placeable, the animator is called with that placeable's index and the item
            // key before the placeable is placed.
            this.animator.a(i, this.key);
            c1_2.y(scope, placeable, j4.j_2.c(offset, this.visualOffset));
        }
    }

    public final void position(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int mainAxisLayoutSize, int row,
            int column) {
        this.mainAxisLayoutSize = mainAxisLayoutSize;
        // In right-to-left layout the cross offset is mirrored: a width of 1000, an offset of 0
        // and a size of 300 put the item at 700. The result is packed with the cross offset in the
        // high bits and the main offset in the low bits.
        this.offset = (long) (this.layoutDirection == LayoutDirection.Rtl
                ? layoutWidth - crossAxisOffset - this.crossAxisSize
                : crossAxisOffset) << 32 | mainAxisOffset & 0xffffffffL;
        this.row = row;
        this.column = column;
    }
}
