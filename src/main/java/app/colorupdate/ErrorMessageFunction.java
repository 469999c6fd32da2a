/*
 * Function2 that draws one of two composables with the same text, enabled flag and callback. Kind
 * 0 draws DebugScreenKt.FlagToggleRow; every other kind draws SnackbarKt.MessageSnackbar. The
 * Composer comes from the first argument, and the second argument must be a non-null Integer.
 */
package app.colorupdate;

import androidx.compose.runtime.Composer;

import app.coroutines3.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.selection.SnackbarKt;

public final class ErrorMessageFunction implements Function2 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final Function1 callback;

    /**
     * Kind comes last in the constructor even though it selects the composable; negative or large
     * values fall to the default branch.
     */
    public ErrorMessageFunction(String text, boolean enabled, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0: {
                // Both branches pass the same changed value, x_2.E(1).
                int changed = x_2.E(1);
                DebugScreenKt.FlagToggleRow(
                    this.text,
                    this.enabled,
                    this.callback,
                    composer,
                    changed
                );
                break;
            }
            default: {
                int changed = x_2.E(1);
                SnackbarKt.MessageSnackbar(
                    this.text,
                    this.enabled,
                    this.callback,
                    composer,
                    changed
                );
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
