package app.colordetail;

import kotlin.jvm.functions.Function0;

/** Reads a view model's state for a snapshot flow; kind 2: the colour tool's UI state. */
public final class StateReader implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public StateReader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            return ((ColorToolViewModel) owner).uiState.getValue();
        }
        throw new IllegalArgumentException("No state " + kind);
    }
}
