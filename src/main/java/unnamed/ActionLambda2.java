/*
 * Adapts three different composable calls to a single two-argument function. Each constructor
 * fixes a kind (0, 1 or 2) and the captured values, and invoke switches on that kind to cast the
 * stored objects back and forward them to one target, together with the composer passed as the
 * first argument. The second argument is only checked and never forwarded, and every call returns
 * the unit singleton.
 */
package unnamed;

import coroutines3.ComposerFlags;
import coroutines3.ComposerHandle;

import app.ui.components.Widgets;

import app.ui.util.ViewUtilsKt;

import layout.PaddingSpec;

import core.UnitValue;

import kotlin.jvm.functions.Function2;

import fold.UiModifier;

import functions.Thunk;

import coroutines.CoroutineUtils;

public final class ActionLambda2 implements Function2 {
    /**
     * Selects the branch in invoke; only the constructors set it, so each instance always calls
     * the same target.
     */
    public final int kind;
    public final int changed;
    public final Object primary;
    public final long amount;
    public final Object secondary;

    public ActionLambda2(int changed, String primary, long amount, Thunk secondary,
                         int unused) {
        this.kind = 1;
        this.changed = changed;
        this.primary = primary;
        this.amount = amount;
        this.secondary = secondary;
    }

    public ActionLambda2(UiModifier primary, long amount, Thunk secondary, int changed) {
        this.kind = 0;
        this.primary = primary;
        this.amount = amount;
        this.secondary = secondary;
        this.changed = changed;
    }

    public ActionLambda2(PaddingSpec primary, String secondary, long amount, int changed) {
        this.kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.amount = amount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                UiModifier m = (UiModifier) primary;
                Thunk f = (Thunk) secondary;
                ComposerHandle c = (ComposerHandle) a;
                ((Integer) b).intValue();
                // Passes the captured changed bits with the lowest bit forced on. Kind 1 instead
                // passes the constant 1 and hands changed on as an ordinary first argument.
                int i = ComposerFlags.changedFlags(changed | 1);
                ViewUtilsKt.WeightedBox(m, amount, f, c, i);
                break;
            }
            case 1: {
                String s = (String) primary;
                Thunk f = (Thunk) secondary;
                ComposerHandle c = (ComposerHandle) a;
                // Dereferences the second argument only so that a null value fails here with a
                // NullPointerException; its content is ignored.
                b.getClass();
                int i = ComposerFlags.changedFlags(1);
                Widgets.showTextAction(changed, s, amount, f, c, i);
                break;
            }
            default: {
                PaddingSpec l = (PaddingSpec) primary;
                String s = (String) secondary;
                ComposerHandle c = (ComposerHandle) a;
                b.getClass();
                int i = ComposerFlags.changedFlags(changed | 1);
                CoroutineUtils.showPaddedText(l, s, amount, c, i);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
