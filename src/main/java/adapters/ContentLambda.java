/*
 * Adapts three color-swatch composables to a (Composer, Integer) function. It carries a
 * SampleModel, an enabled flag, a click callback and an int that is ORed with 1 and passed through
 * updateChangedFlags before each call. The mode picks which composable receives these values.
 */
package adapters;

import lang.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import cart.SampleModel;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

/**
 * Function2 lambda for Composable rendering with a SampleModel.
 * Uses the 'mode' field to switch rendering paths:
 *   0 = ColorSwatchComposables.ColorChooser
 *   1 = ColorSwatchComposables.ColorSelectionRow
 *   other = ColorSwatchComposables.ColorOption
 */
public final class ContentLambda implements Function2 {
    /**
     * Fixed at 0 by the first constructor and taken from m4 by the second; any value other than 0
     * or 1 renders ColorOption.
     */
    public final int mode;

    public final SampleModel config;
    public final boolean enabled;
    public final Function1 onClick;
    /**
     * Holds the constructor argument named mode, not the branch selector; for example, 4 becomes 5
     * after ORing with 1.
     */
    public final int flags;

    public ContentLambda(SampleModel config, boolean enabled, Function1 onClick, int mode) {
        this.mode = 0;
        this.config = config;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = mode;
    }

    public ContentLambda(SampleModel config, Function1 onClick, boolean enabled, int mode, int m4) {
        this.mode = m4;
        this.config = config;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast for every mode, so a null or non-Integer value throws even
        // though its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                int k = ComposerKt.updateChangedFlags(this.flags | 1);
                ColorSwatchComposables.ColorChooser(k, composer, this.config, this.onClick, this.enabled);
                break;
            case 1:
                int k2 = ComposerKt.updateChangedFlags(this.flags | 1);
                ColorSwatchComposables.ColorSelectionRow(k2, composer, this.config, this.onClick, this.enabled);
                break;
            default:
                int k3 = ComposerKt.updateChangedFlags(this.flags | 1);
                ColorSwatchComposables.ColorOption(k3, composer, this.config, this.onClick, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
