/*
 * Adds a default that swaps the state flow's value for a copy of the generic error dialog whose
 * callback calls dismissDialog on this same object.
 */
package app.color2;

import app.checkout2.CheckoutCallbackFunction;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import state.NotificationStyle;

public interface DialogDismissible extends Stateful {
    default void dismissDialogState() {
        MutableStateFlow mutableStateFlow;
        Object value;
        StateFlow state = stateFlow();
        DialogData generic = NotificationStyle.INSTANCE.getGenericError();
        // Compare-and-set loop that installs the default dialog with a dismissDialog callback
        do {
            mutableStateFlow = (MutableStateFlow) state;
            value = mutableStateFlow.getValue();
            DialogData it = (DialogData) value;
        } while (!mutableStateFlow.compareAndSet(value, DialogData.copy$default(generic, null, new CheckoutCallbackFunction(0, this, DialogDismissible.class, "dismissDialog", "dismissDialog()V", 0, 7), null, 111)));
    }
}
