/*
 * Collects grid item intervals through a builder function that runs during construction. Each
 * addItem call wraps the caller's function and content into one GridItemInterval and adds it to
 * the shared intervals holder, which k then exposes.
 */
package app.compose.lazy;

import kotlin.jvm.functions.Function1;

public final class GridIntervalContent extends n1.y_2 {
    public boolean hasContent;
    public final LazyGridPlacementScope placementScope = new LazyGridPlacementScope(this);
    public final a40.g_2 intervals = new a40.g_2(10, (byte) 0);

    /**
     * Field initializers run before this body, so intervals and placementScope already exist when
     * the builder calls addItem on this.
     */
    public GridIntervalContent(Function1 function1) {
        function1.invoke(this);
    }

    // Appends a single-item interval wrapping the given function and composable content.
    public static void addItem(GridIntervalContent content, Function1 function, k2.c_2 itemContent) {
        a40.g_2 intervals = content.intervals;
        b1.g_2 wrappedFunction = new b1.g_2(7, function);
        IntervalLambda typeLambda = new IntervalLambda(1, 3);
        l1.f_2 itemLambda = new l1.f_2(1, itemContent);
        k2.c_2 composable = new k2.c_2(-34608120, itemLambda, true);
        intervals.a(1, new GridItemInterval(null, wrappedFunction, typeLambda, composable));
        // Once any item is added hasContent stays true, since nothing here resets it.
        content.hasContent = true;
    }

    @Override
    public final a40.g_2 k() {
        return this.intervals;
    }
}
