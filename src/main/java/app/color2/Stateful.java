package app.color2;

import n50.j1_2;
import n50.r0_2;

public interface Stateful {
    r0_2 stateFlow();

    default void resetState() {
        j1_2 mutableStateFlow;
        Object value;
        r0_2 state = stateFlow();
        // Compare-and-set loop that clears the current dialog
        do {
            // stateFlow must return a j1_2 that holds a DialogData or null, or these casts throw.
            mutableStateFlow = (j1_2) state;
            value = mutableStateFlow.getValue();
            DialogData it = (DialogData) value;
        } while (!mutableStateFlow.k(value, null));
    }
}
