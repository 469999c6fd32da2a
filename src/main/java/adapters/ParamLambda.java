/*
 * Adapts two composables to a (Composer, Integer) function: a color slider fed a list, a float, a
 * flag and a callback, or a sign-in primary button fed a float, a flag, a Function0 and a
 * ComposableLambda. Both paths share the untyped 'labels' and the 'modifier' field, so invoke()
 * casts them back to whatever the matching constructor stored.
 */
package adapters;

import lang.Scope2;
import lang.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.collections.ComposableLambda;
import app.account3.SignInScreensKt;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import functions.Function0;

/**
 * Function2 lambda for Composable rendering.
 * Uses the 'mode' field to switch between different rendering paths:
 *   0 = ColorSwatchComposables.ColorSlider
 *   1 = SignInScreensKt.PrimaryButton
 */
public final class ParamLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and to 1 by the second; only 0 is tested, and every other
     * value takes the button path.
     */
    public final int mode;

    public final Object labels;
    public final float scale;
    public final boolean enabled;
    public final Scope2 modifier;
    /**
     * ORed with 1 before updateChangedFlags, so 0 becomes 1 and 2 becomes 3.
     */
    public final int flags;

    /**
     * Arguments are stored by position: colorMap becomes the scale, modifier the enabled flag and
     * customPadding the slider callback.
     */
    public ParamLambda(List labels, float colorMap, boolean modifier, Function1 customPadding, int size) {
        this.mode = 0;
        this.labels = labels;
        this.scale = colorMap;
        this.enabled = modifier;
        this.modifier = customPadding;
        this.flags = size;
    }

    /**
     * Stores content in 'labels' and personality in 'modifier'; the button path casts them back to
     * Function0 and ComposableLambda.
     */
    public ParamLambda(float old, boolean name, Function0 content, ComposableLambda personality, int modifier) {
        this.mode = 1;
        this.scale = old;
        this.enabled = name;
        this.labels = content;
        this.modifier = personality;
        this.flags = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int k = ComposerKt.updateChangedFlags(this.flags | 1);
                ColorSwatchComposables.ColorSlider((List) this.labels, this.scale, this.enabled, (Function1) this.modifier, composer, k);
                break;
            default:
                // The getClass() call below only forces the Integer cast, so a null or non-Integer
                // second argument throws.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int k2 = ComposerKt.updateChangedFlags(this.flags | 1);
                SignInScreensKt.PrimaryButton(this.scale, this.enabled, (Function0) this.labels, (ComposableLambda) this.modifier, composer2, k2);
                break;
        }
        return Unit.INSTANCE;
    }
}
