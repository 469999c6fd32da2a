/*
 * Stores the arguments of one SearchComposables.RequiredLabeledField call and replays them when
 * invoked with a Composer. These are a value-change callback, a long value, a float step, a label
 * and a ContentBlock modifier.
 */
package app.forms;

import app.collections.ContentBlock;
import app.coroutines3.Composer;
import app.coroutines3.RuntimeHelpers;
import app.runtime.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2<Composer, Integer, Unit> {
    public final Function1 onValueChange;
    public final long value;
    public final float step;
    public final String label;
    public final ContentBlock modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SliderContent(Function1 onValueChange, long value, float step, String label, ContentBlock modifier,
            int changedFlags, int defaultFlags) {
        this.onValueChange = onValueChange;
        this.value = value;
        this.step = step;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // Only the Composer comes from the caller. changedFlags is OR-ed with 1 and passed through
        // updateChangedFlags, so 8 becomes 9, while defaultFlags goes through unchanged.
        SearchComposables.RequiredLabeledField(this.onValueChange, this.value, this.step, this.label, this.modifier, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
