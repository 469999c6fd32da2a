/*
 * Reports an estimated scroll position, range and viewport size for a lazy grid, and scrolls it on
 * request. Every method reads the shared grid state.
 */
package app.compose.lazy;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.semantics.CollectionInfo;

import app.colorupdate.c1_2;
import app.colorupdate.v0_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import scroll.fling.n0_2;

public final class GridScrollInfo implements n0_2 {
    public final LazyGridLayoutState state;

    public GridScrollInfo(LazyGridLayoutState state) {
        this.state = state;
    }

    @Override // n1.n0_2
    public final float b() {
        int h = this.state.scrollPosition.indexState.h();
        // The estimate counts each item as 500 units: first index 3 with offset 40 gives 1540.
        return (h * 500) + this.state.scrollPosition.scrollOffsetState.h();
    }

    @Override // n1.n0_2
    public final int d() {
        return -this.state.getLayoutInfo().viewportStartOffset + this.state.getLayoutInfo().afterContentPadding;
    }

    @Override // n1.n0_2
    public final float e() {
        int h = this.state.scrollPosition.indexState.h();
        int h2 = this.state.scrollPosition.scrollOffsetState.h();
        if (this.state.getCanScrollForward()) {
            // While the grid can still scroll forward, the maximum is 100 beyond the current
            // estimate, so 1540 becomes 1640.
            return (float) ((h * 500) + h2) + 100;
        }
        return (h * 500) + h2;
    }

    @Override // n1.n0_2
    public final int a() {
        long g;
        if (this.state.getLayoutInfo().orientation == Orientation.Vertical) {
            g = this.state.getLayoutInfo().getViewportSize() & 4294967295L;
        } else {
            g = this.state.getLayoutInfo().getViewportSize() >> 32;
        }
        return (int) g;
    }

    @Override // n1.n0_2
    public final Object c(int i, v0_2 continuation) {
        eq.n_2 companion = LazyGridLayoutState.Companion;
        // Scrolls at default mutate priority with a c1_2 built from the state and the target i.
        // The suspension marker is passed through, and Unit is returned once the scroll is done.
        Object a = this.state.scroll(MutatePriority.Default, new c1_2(this.state, i, null, 12), continuation);
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;
    }

    @Override // n1.n0_2
    public final CollectionInfo f() {
        // Reports -1 for both the row count and the column count.
        return new CollectionInfo(-1, -1);
    }
}
