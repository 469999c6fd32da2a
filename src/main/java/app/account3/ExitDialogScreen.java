package app.account3;

import app.color2.DialogData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A sign-up step that asks before the user leaves it: its errors flow shows either an error
 * dialog or, on exit, the step's exit dialog; clearing it hides the dialog.
 */
public interface ExitDialogScreen {
    StateFlow getErrors();

    DialogData getExitDialogState();

    /** Shows the exit dialog. */
    @SuppressWarnings("unchecked")
    default void exit() {
        ((MutableStateFlow) getErrors()).setValue(getExitDialogState());
    }

    /** Hides whichever dialog shows. */
    @SuppressWarnings("unchecked")
    default void clearError() {
        ((MutableStateFlow) getErrors()).setValue(null);
    }
}
