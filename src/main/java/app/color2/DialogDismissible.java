package app.color2;

import app.checkout2.CheckoutCallbackFunction;
import n50.j1_2;
import n50.r0_2;
import state.NotificationStyle;

public interface DialogDismissible extends Stateful {
    default void dismissDialogState() {
        j1_2 mutableStateFlow;
        Object value;
        r0_2 state = stateFlow();
        // Compare-and-set loop that installs the default dialog with a dismissDialog callback
        do {
            // Each retry builds a new DialogData and callback. The value written does not depend
            // on the value read.
            mutableStateFlow = (j1_2) state;
            value = mutableStateFlow.getValue();
            DialogData it = (DialogData) value;
        } while (!mutableStateFlow.k(value, DialogData.copy$default(NotificationStyle.defaultDialog, null, new CheckoutCallbackFunction(0, this, DialogDismissible.class, "dismissDialog", "dismissDialog()V", 0, 7), null, 111)));
    }
}
