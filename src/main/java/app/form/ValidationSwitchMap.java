/*
 * Maps ValidationStatus ordinals to switch cases: ERROR 1, PENDING_VALIDATION 2, every other
 * status 0; a missing constant is skipped via NoSuchFieldError.
 */
package app.form;

public abstract class ValidationSwitchMap {
    public static final int[] $SwitchMap$app$form$ValidationStatus;

    static {
        int[] is = new int[ValidationStatus.values().length];
        try {
            is[ValidationStatus.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ValidationStatus.PENDING_VALIDATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$form$ValidationStatus = is;
    }
}
