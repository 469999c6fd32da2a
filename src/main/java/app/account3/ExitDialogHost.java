package app.account3;

import app.color2.DialogData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A screen that asks before the user leaves it: its dialog state shows an error dialog or, on
 * close, the screen's exit dialog; clearing it hides the dialog.
 */
public interface ExitDialogHost {
    StateFlow dialogState();

    DialogData exitDialog();

    /** Shows the exit dialog. */
    @SuppressWarnings("unchecked")
    default void closeScreen() {
        ((MutableStateFlow) dialogState()).setValue(exitDialog());
    }

    /** Hides whichever dialog shows. */
    @SuppressWarnings("unchecked")
    default void clearError() {
        ((MutableStateFlow) dialogState()).setValue(null);
    }
}
