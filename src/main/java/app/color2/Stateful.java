package app.color2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface Stateful {
    StateFlow stateFlow();

    default void resetState() {
        MutableStateFlow mutableStateFlow;
        Object value;
        StateFlow state = stateFlow();
        // Compare-and-set loop that clears the current dialog
        do {
            // stateFlow must return a MutableStateFlow that holds a DialogData or null, or these casts throw.
            mutableStateFlow = (MutableStateFlow) state;
            value = mutableStateFlow.getValue();
            DialogData it = (DialogData) value;
        } while (!mutableStateFlow.compareAndSet(value, null));
    }
}
