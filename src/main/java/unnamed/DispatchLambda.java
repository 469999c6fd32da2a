/*
 * Wraps two composable calls that share the timeout, style, enabled and onChange arguments. The
 * constructor chosen sets kind and decides what target holds, and invoke casts target accordingly
 * before forwarding everything with the composer and the changed bits OR 1. Both branches return
 * the unit singleton.
 */
package unnamed;

import app.colors.NamedItem;

import coroutines3.ComposerFlags;
import coroutines3.ComposerHandle;

import app.ui.util.ViewUtilsKt;

import core.UnitValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import fold.UiModifier;

import functions.Thunk;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final long timeout;
    public final NamedItem style;
    public final boolean enabled;
    /**
     * Holds a Thunk when kind is 0 and a UiModifier when kind is 1; a mismatch would surface as a
     * ClassCastException in invoke.
     */
    public final Object target;
    public final Function1 onChange;
    public final int changed;

    public DispatchLambda(long timeout, NamedItem style, boolean enabled, Thunk target,
                          Function1 onChange, int changed) {
        this.kind = 0;
        this.timeout = timeout;
        this.style = style;
        this.enabled = enabled;
        this.target = target;
        this.onChange = onChange;
        this.changed = changed;
    }

    public DispatchLambda(UiModifier target, long timeout, NamedItem style, boolean enabled,
                          Function1 onChange, int changed) {
        this.kind = 1;
        this.target = target;
        this.timeout = timeout;
        this.style = style;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Any kind other than 0 takes the default branch, though the constructors only ever set 0
        // or 1.
        switch (kind) {
            case 0: {
                Thunk f = (Thunk) target;
                ComposerHandle c = (ComposerHandle) a;
                // Only a null check on the second argument. The default branch instead casts it to
                // Integer, which also rejects values that are not Integer.
                b.getClass();
                int i = ComposerFlags.changedFlags(changed | 1);
                ViewUtilsKt.ColorWeightedRow(timeout, style, enabled, f, onChange, c, i);
                break;
            }
            default: {
                UiModifier m = (UiModifier) target;
                ComposerHandle c = (ComposerHandle) a;
                ((Integer) b).intValue();
                int i = ComposerFlags.changedFlags(changed | 1);
                ViewUtilsKt.ClickableContainer(m, timeout, style, enabled, onChange, c, i);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
