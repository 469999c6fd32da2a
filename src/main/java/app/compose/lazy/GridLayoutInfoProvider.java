/*
 * Answers fling queries about a lazy grid from the state's current layout info: total item count,
 * last visible index, first visible index, whether anything is visible, and how many lines fit in
 * the viewport. Every method reads the state again, so results follow the most recent layout.
 */
package app.compose.lazy;

import androidx.compose.foundation.gestures.Orientation;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import scroll.fling.o_2;

public final class GridLayoutInfoProvider implements o_2 {
    public final LazyGridLayoutState state;

    public GridLayoutInfoProvider(LazyGridLayoutState lazyGridLayoutState) {
        this.state = lazyGridLayoutState;
    }

    @Override // n1.o_2
    public final int a() {
        return this.state.getLayoutInfo().totalItemsCount;
    }

    @Override // n1.o_2
    public final int b() {
        List list;
        // CollectionsKt.last throws NoSuchElementException when the visible list is empty, a case
        // that d reports.
        list = (List) this.state.getLayoutInfo().visibleItemsInfo;
        return ((GridMeasuredItem) CollectionsKt.last(list)).index;
    }

    @Override // n1.o_2
    public final int c() {
        int lineIndex;
        int i;
        LazyGridLayoutState lazyGridLayoutState = this.state;
        if (((List) lazyGridLayoutState.getLayoutInfo().visibleItemsInfo).isEmpty()) {
            return 0;
        }
        LazyGridLineInfo g = lazyGridLayoutState.getLayoutInfo();
        Orientation orientation = g.orientation;
        Orientation vertical = Orientation.Vertical;
        // Viewport length along the main axis: the low 32 bits of the packed size for a vertical
        // grid, the high 32 bits otherwise.
        int i2 = (int) (orientation == vertical ? g.getViewportSize() & 4294967295L : g.getViewportSize() >> 32);
        LazyGridLineInfo g2 = lazyGridLayoutState.getLayoutInfo();
        boolean z = g2.orientation == vertical;
        Object list = g2.visibleItemsInfo;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        // Walks the visible items in order, grouping consecutive ones that share a lineIndex value
        // and skipping those with -1. Each group adds its largest main-axis size to i4 and one to
        // i5.
        while (i3 < ((List) list).size()) {
            lineIndex = ha.g_2.y(z, g2, i3);
            if (lineIndex == -1) {
                i3++;
                continue;
            }
            int i7 = 0;
            for (; i3 < ((List) list).size() && ha.g_2.y(z, g2, i3) == lineIndex; i3++) {
                if (z) {
                    i = (int) (((GridMeasuredItem) ((List) list).get(i3)).packedSize & 4294967295L);
                } else {
                    i = (int) (((GridMeasuredItem) ((List) list).get(i3)).packedSize >> 32);
                }
                i7 = Math.max(i7, i);
            }
            i4 += i7;
            i5++;
        }
        // Average line size plus spacing sets the lines per viewport. For example, lines of 200
        // and 300 with spacing 10 give 260, and a viewport of 1000 then gives 3. A zero divisor or
        // a result below 1 returns 1.
        int i8 = (i4 / i5) + g2.mainAxisItemSpacing;
        if (i8 != 0) {
            int i9 = i2 / i8;
            if (i9 >= 1) {
                return i9;
            }
        }
        return 1;
    }

    @Override // n1.o_2
    public final boolean d() {
        return !((Collection) this.state.getLayoutInfo().visibleItemsInfo).isEmpty();
    }

    @Override // n1.o_2
    public final int e() {
        return this.state.scrollPosition.indexState.h();
    }
}
