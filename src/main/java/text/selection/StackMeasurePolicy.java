/*
 * Measures every child with the same constraints and gives the layout the width of the widest
 * child and the height of the tallest. The measured children are kept in list order and passed to
 * a PlacementBlock to be placed.
 */
package text.selection;

import app.animation.PlacementBlock;

import app.functions.ContentRunner;
import app.functions.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import app.functions.MeasureResult;
import app.functions.MeasureScope;

import lists.EmptyMap;

import java.util.ArrayList;
import java.util.List;

public final class StackMeasurePolicy implements MeasurePolicy {
    public static final StackMeasurePolicy instance = new StackMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i = 0;
        int i2 = 0;
        // For example, children measuring 40x10 and 20x30 give a 40x30 layout; with no children
        // the layout is 0x0.
        for (int i3 = 0; i3 < size; i3++) {
            ContentRunner measure = ((Measurable) list.get(i3)).measure(j);
            i = Math.max(i, measure.width);
            i2 = Math.max(i2, measure.height);
            arrayList.add(measure);
        }
        // No alignment lines are reported, and PlacementBlock gets the measured children in their
        // original order.
        return measureScope.layout(i, i2, EmptyMap.INSTANCE, new PlacementBlock(6, arrayList));
    }
}
