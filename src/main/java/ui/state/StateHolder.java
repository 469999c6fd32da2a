/*
 * Owns one StateCell, created with the holder and never reassigned.
 */
package ui.state;

import store.StateCell;

public final class StateHolder {
    public final StateCell stateStore = new StateCell();
}
