/*
 * Two distinct ModeSelector instances, created once in the static initializer and shared as
 * constants.
 */
package app.address;

public final class ModeSelector extends LoginSnackbarContinuation {

    public static final ModeSelector postalCodeMode;

    public static final ModeSelector fullAddressMode;

    static {
        postalCodeMode = new ModeSelector();
        fullAddressMode = new ModeSelector();
    }

}
