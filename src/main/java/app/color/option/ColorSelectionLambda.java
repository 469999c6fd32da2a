/*
 * Replays one filterOption call with captured inputs. The constructor stores the current and
 * selected options, their two packed long colors, hover and press state, scale, shape and click
 * handler. invoke casts the composer, builds flags from the captured changed mask and forwards
 * everything, then returns UnitValue.INSTANCE.
 */
package app.color.option;

import compose.ComposeContext;
import compose.ObservableState;
import compose.RecomposeFlags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lang.UnitValue;

import shapes.SelectionShape;

import units.DensityScale;

public final class ColorSelectionLambda implements Function2 {
    public final Function1 $onClick;

    public final SelectionShape $shape;

    public final ObservableState $hovered;

    public final DensityScale $scale;

    public final ObservableState $pressed;

    public final LocationOption $option;

    public final LocationOption $selectedOption;

    public final int $$changed;

    public final long $optionColor;

    public final long $selectedColor;

    /**
     * Captures all ten values that invoke hands on to filterOption; the two longs are the option
     * and selected colors, in that order.
     */
    public ColorSelectionLambda(LocationOption locationOption, LocationOption locationOption2, long l, long l2,
                                ObservableState observableState, DensityScale densityScale, ObservableState observableState2, SelectionShape selectionShape,
                                Function1 function1, int $changed) {
        $option = locationOption;
        $selectedOption = locationOption2;
        $optionColor = l;
        $selectedColor = l2;
        $hovered = observableState;
        $scale = densityScale;
        $pressed = observableState2;
        $shape = selectionShape;
        $onClick = function1;
        $$changed = $changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        ((Integer) $force).intValue();
        // Sets bit 0 of the captured mask before deriving flags, so a $$changed of 6 becomes 7 and
        // one of 7 stays 7.
        int i = RecomposeFlags.changedFlags(this.$$changed | 1);
        FilterComposables.filterOption(this.$option, this.$selectedOption, this.$optionColor, this.$selectedColor, this.$hovered, this.$scale, this.$pressed, this.$shape, this.$onClick, (ComposeContext) $composer, i);
        return UnitValue.INSTANCE;
    }
}
