/*
 * Replays one of three composable calls with arguments captured at construction: colorSlider in
 * mode 0, QuantityStepper in mode 1, or LabeledText in mode 2. Each constructor fixes the mode and
 * stores its arguments in shared, loosely typed fields. invoke casts them back according to that
 * mode, so a field's meaning depends on which constructor built the instance.
 */
package app.colordetail;

import app.cart.ui.CartContentKt;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import core.FunctionBase;
import core.Unit;
import functions.Function0;
import util.fold.Modifier;
import app.ui.util.ViewUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {
    /**
     * Holds the list in mode 0, the second Function0 in mode 1 and the Modifier in mode 2.
     */
    public final Object second;
    /**
     * In modes 0 and 2 this is used as the change flags. In mode 1 it is passed as the stepper's
     * first int argument, and changedMask supplies the flags instead.
     */
    public final int changed;
    public final int mode;
    public final int changedMask;
    public final boolean enabled;
    public final FunctionBase callback;
    public final Object first;

    public ComposeDispatcher(int changed, boolean enabled, Function0 first, Function0 second, Function0 callback, int changedMask) {
        this.mode = 1;
        this.changed = changed;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Object firstValue = this.first;
        Object secondValue = this.second;
        // mode selects which composable this lambda re-invokes
        switch (this.mode) {
            case 0:
                String label = (String) firstValue;
                List list = (List) secondValue;
                Function1 onChange = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                // Unboxing above only fails on null flags. The flags passed on come from changed
                // with bit 0 set, so 2 becomes 3.
                int flags = ComposerKt.updateChangedFlags(this.changed | 1);
                ColorDetailsKt.colorSlider(label, list, this.enabled, onChange, composer, flags, this.changedMask);
                break;
            case 1:
                Function0 firstAction = (Function0) firstValue;
                Function0 secondAction = (Function0) secondValue;
                Function0 thirdAction = (Function0) this.callback;
                Composer stepperComposer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Here changedMask, not changed, feeds updateChangedFlags; a changedMask of 6 goes
                // in as 7.
                int stepperFlags = ComposerKt.updateChangedFlags(this.changedMask | 1);
                CartContentKt.QuantityStepper(this.changed, this.enabled, firstAction, secondAction, thirdAction, stepperComposer, stepperFlags);
                break;
            default:
                // Reached for mode 2. The incoming flags object is not read at all on this path.
                Modifier modifier = (Modifier) secondValue;
                ViewUtilsKt.LabeledText(modifier, (String) firstValue, this.enabled, (Function0) this.callback, (Composer) composerObj, ComposerKt.updateChangedFlags(this.changed | 1), this.changedMask);
                break;
        }
        return Unit.instance;
    }

    public ComposeDispatcher(String label, List list, boolean enabled, Function1 function1, int changed, int changedMask) {
        this.mode = 0;
        this.first = label;
        this.second = list;
        this.enabled = enabled;
        this.callback = function1;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    public ComposeDispatcher(Modifier modifier, String label, boolean enabled, Function0 function0, int changed, int changedMask) {
        this.mode = 2;
        this.second = modifier;
        this.first = label;
        this.enabled = enabled;
        this.callback = function0;
        this.changed = changed;
        this.changedMask = changedMask;
    }
}
