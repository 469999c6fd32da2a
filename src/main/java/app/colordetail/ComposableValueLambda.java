/*
 * Binds a value, a boolean and a callback to one of six composable calls chosen by kind, casting
 * value and arg1 to whatever types that branch needs. Five branches call their composable with
 * updateChangedFlags(1). Kind 2 differs: it acts as a composable body itself, reads the caller's
 * flags from the second argument and may skip its work. The two constructors leave kind free, with
 * the one exception that the MutableState constructor fixes it at 2.
 */
package app.colordetail;

import about.AboutScreenKt;
import animation.FadeKt;
import callbacks.Function0;
import card.CardPaymentKt;
import com.google.android.gms.internal.measurement.z3_2;
import core.Scope2;
import core.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.ModalSheetState;
import palette.ColorValue;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.coroutines3.MutableState;
import runtime.State;

public final class ComposableValueLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final boolean isVisible;
    public final Scope2 arg1;

    /**
     * The first int is ignored. arg1 is typed Scope2 here, but each branch casts it to the
     * function type it needs.
     */
    public ComposableValueLambda(int i, int kind, Scope2 arg1, Object value, boolean isVisible) {
        this.kind = kind;
        this.value = value;
        this.isVisible = isVisible;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kinds 0–4 are matched explicitly; every other value, negative ones included, runs the
        // default branch.
        switch (kind) {
            case 0:
                {
                    List list = (List) this.value;
                    Function1 onSelect = (Function1) this.arg1;
                    Composer composer = (Composer) o;
                    // colorList takes its flags and the Composer first, then the list and
                    // callback, and the boolean last.
                    ColorListsKt.colorList(ComposerKt.updateChangedFlags(1), composer, list, onSelect, isVisible);
                    break;
                }
            case 1:
                {
                    ModalSheetState sheetState = (ModalSheetState) this.value;
                    Function0 onDismiss = (Function0) this.arg1;
                    Composer composer = (Composer) o;
                    int flags = ComposerKt.updateChangedFlags(1);
                    AboutScreenKt.AboutScreen(isVisible, sheetState, onDismiss, composer, flags);
                    break;
                }
            case 2:
                {
                    // Kind 2 holds the state holder rather than a color, so each run reads the
                    // ColorValue current at that moment.
                    State state = (MutableState) this.value;
                    Function0 onClick = (Function0) this.arg1;
                    Composer composer = (Composer) o;
                    // In this branch the second argument carries the caller's change flags instead
                    // of being ignored.
                    int flags = (Integer) o1;
                    // The low bit and whether flags & 3 differs from 2 decide whether to run. For
                    // example, flags 2 gives shouldExecute(0, false), while flags 3 gives
                    // shouldExecute(1, true).
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        ColorValue colorValue = (ColorValue) state.getValue();
                        // Passes 0 as the flags, not a value derived from changed.
                        CardPaymentKt.CardPaymentContent(isVisible, colorValue, onClick, composer, 0);
                    } else {
                        // Otherwise nothing is drawn, and the composer is told to skip to the end
                        // of this group.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ColorValue colorValue = (ColorValue) this.value;
                    Function0 onClick = (Function0) this.arg1;
                    Composer composer = (Composer) o;
                    int flags = ComposerKt.updateChangedFlags(1);
                    CardPaymentKt.CardPaymentContent(isVisible, colorValue, onClick, composer, flags);
                    break;
                }
            case 4:
                {
                    Function0 first = (Function0) this.value;
                    Function0 second = (Function0) this.arg1;
                    Composer composer = (Composer) o;
                    int flags = ComposerKt.updateChangedFlags(1);
                    FadeKt.FadeContent(isVisible, first, second, composer, flags);
                    break;
                }
            default:
                {
                    String label = (String) this.value;
                    Function0 onClick = (Function0) this.arg1;
                    Composer composer = (Composer) o;
                    int flags = ComposerKt.updateChangedFlags(1);
                    z3_2.f(label, isVisible, onClick, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the only constructor that fixes kind at 2, and the only one that takes a
     * MutableState.
     */
    public ComposableValueLambda(boolean isVisible, MutableState value, Function0 arg1) {
        this.kind = 2;
        this.isVisible = isVisible;
        this.value = value;
        this.arg1 = arg1;
    }

    /**
     * The int before kind is ignored; the caller must pass a value whose type matches the cast in
     * that kind's branch.
     */
    public ComposableValueLambda(boolean isVisible, Object value, Function0 arg1, int i, int kind) {
        this.kind = kind;
        this.isVisible = isVisible;
        this.value = value;
        this.arg1 = arg1;
    }
}
