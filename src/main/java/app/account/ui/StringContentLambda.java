/*
 * Composable lambda that redraws either the settings legal section or the register screen's
 * password requirements, using a stored title, click handler and changed flags.
 */
package app.account.ui;

import app.coroutines3.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.account.RegisterScreenKt;

public final class StringContentLambda implements Function2 {
    public final int variant;
    public final Function1 onClick;
    public final int changedFlags;
    public final String title;

    public StringContentLambda(String title, Function1 onClick, int changedFlags) {
        this.variant = 0;
        this.title = title;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * The int x is ignored; it only distinguishes this overload, which fixes variant 1.
     */
    public StringContentLambda(String title, Function1 onClick, int x, int changedFlags) {
        this.variant = 1;
        this.title = title;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        c2.q_2 composer = (c2.q_2) arg0;
        Integer flags = (Integer) arg1;
        switch (this.variant) {
            case 0:
                // Reads flags only so that a null arg1 throws; its value is not used.
                flags.intValue();
                SettingsScreenKt.LegalSection(title, onClick, composer, x_2.E(changedFlags | 1));
                break;
            default:
                flags.getClass();
                // The password requirements get E(1) as their flags and the stored changedFlags
                // raw as a separate later argument, while variant 0 folds the low bit into
                // changedFlags.
                RegisterScreenKt.passwordRequirements(title, onClick, composer, x_2.E(1), changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
