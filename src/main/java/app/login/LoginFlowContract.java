package app.login;

import app.color2.DialogData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A sign-in step that asks before the user leaves it: its visible dialog is an error dialog or,
 * on exit, the step's exit dialog; dismissing hides it.
 */
public interface LoginFlowContract {
    StateFlow getVisibleDialog();

    DialogData getExitDialog();

    /** Shows the exit dialog. */
    @SuppressWarnings("unchecked")
    default void handleExit() {
        ((MutableStateFlow) getVisibleDialog()).setValue(getExitDialog());
    }

    /** Hides whichever dialog shows. */
    @SuppressWarnings("unchecked")
    default void dismiss() {
        ((MutableStateFlow) getVisibleDialog()).setValue(null);
    }
}
