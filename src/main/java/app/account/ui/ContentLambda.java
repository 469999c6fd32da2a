/*
 * Composable lambda that re-invokes one of three small composables with a stored value, an enabled
 * flag and a callback. The variant picks both the target and the types that value and callback are
 * cast to.
 */
package app.account.ui;

import app.coroutines3.x_2;

import app.forms.SearchComposables;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.support.util.AppHelpers2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Object value;
    public final Function callback;
    public final int changedFlags;

    public ContentLambda(int changedFlags, int variant, Function callback, Object value, boolean enabled) {
        this.variant = variant;
        this.enabled = enabled;
        this.value = value;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Shortcut for the labeled radio row that fixes variant 1. It takes its arguments in a
     * different order from the general constructor.
     */
    public ContentLambda(String value, boolean enabled, Function0 callback, int changedFlags) {
        this.variant = 1;
        this.value = value;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        c2.q_2 composer = (c2.q_2) arg0;
        Integer flags = (Integer) arg1;
        // Casts happen only here. Variant 0 needs a List and a Function1, variant 1 a String and a
        // Function0, and any other variant a String and a Function2. A mismatch throws
        // ClassCastException when the lambda is invoked, not when it is built.
        switch (this.variant) {
            case 0:
                SettingsScreenKt.SavedColorsSection(x_2.E(changedFlags | 1), composer, (List) value, (Function1) callback, enabled);
                break;
            case 1:
                AppHelpers2.LabeledRadioRow((String) value, enabled, (Function0) callback, composer, x_2.E(changedFlags | 1));
                break;
            default:
                // Only this branch checks arg1 for null; variants 0 and 1 never read it.
                flags.getClass();
                SearchComposables.HelperText(enabled, (String) value, (Function2) callback, composer, x_2.E(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
