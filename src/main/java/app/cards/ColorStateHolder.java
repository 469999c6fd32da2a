package app.cards;

import flow.InteractionType;
import flow.StateCell;

public final class ColorStateHolder {
    public final StateCell state;

    public final StateCell stateFlow;

    public ColorStateHolder() {
        state = InteractionType.createStateFlow(new AemOverrides());
        // Both fields name the same cell, so an update shows through either one.
        stateFlow = state;
    }

}
