/*
 * A no-argument action that runs a stored Function0 and returns kotlin's Unit. It carries a mode,
 * so one class can stand in for many call sites, but every mode takes the same path: the stored
 * function is called exactly once and its own return value is dropped.
 */
package app.quavetec;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SwitchableRunnable implements Function0 {
    /**
     * Selects a switch case in invoke. Values 0 to 28 have their own cases, and anything else,
     * negative or larger, falls to default. No branch behaves differently from another.
     */
    public final int mode;
    /**
     * The wrapped action, read once into a local before the switch and invoked on every path.
     */
    public final Function0 MediaVector2;

    /**
     * Nothing is checked here; a null function0 fails only later, when invoke calls it.
     */
    public SwitchableRunnable(int i, Function0 function0) {
        this.mode = i;
        this.MediaVector2 = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Function0 function0 = this.MediaVector2;
        // Each of the 29 numbered cases and default do the same thing. For example, mode 3, mode
        // 28 and mode 100 each call function0 once and return Unit.INSTANCE, so adding or removing
        // a case changes no result unless its body differs.
        switch (i) {
            case 0:
                function0.invoke();
                // The result of function0 is discarded; callers always get Unit, whatever the
                // wrapped action returns.
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                function0.invoke();
                return Unit.INSTANCE;
            case 13:
                function0.invoke();
                return Unit.INSTANCE;
            case 14:
                function0.invoke();
                return Unit.INSTANCE;
            case 15:
                function0.invoke();
                return Unit.INSTANCE;
            case 16:
                function0.invoke();
                return Unit.INSTANCE;
            case 17:
                function0.invoke();
                return Unit.INSTANCE;
            case 18:
                function0.invoke();
                return Unit.INSTANCE;
            case 19:
                function0.invoke();
                return Unit.INSTANCE;
            case 20:
                function0.invoke();
                return Unit.INSTANCE;
            case 21:
                function0.invoke();
                return Unit.INSTANCE;
            case 22:
                function0.invoke();
                return Unit.INSTANCE;
            case 23:
                function0.invoke();
                return Unit.INSTANCE;
            case 24:
                function0.invoke();
                return Unit.INSTANCE;
            case 25:
                function0.invoke();
                return Unit.INSTANCE;
            case 26:
                function0.invoke();
                return Unit.INSTANCE;
            case 27:
                function0.invoke();
                return Unit.INSTANCE;
            case 28:
                function0.invoke();
                return Unit.INSTANCE;
            // Catches every mode not listed above, including negative values, and behaves exactly
            // like the numbered cases.
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
