/*
 * Clears one listener on a GestureHolder when invoked. Id 0 sets the gesture listener to null, and
 * any other id sets the scroll listener to null.
 */
package app.ui;

import functions.Invokable;
import lang.VoidValue;
import ui.pager.GestureHolder;

public final class ListenerClearer implements Invokable {

    public final int id;
    public final GestureHolder instrument;

    public ListenerClearer(GestureHolder holder, int id) {
        this.id = id;
        this.instrument = holder;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                instrument.setGestureListener(null);
                break;
            default:
                instrument.setScrollListener(null);
                break;
            }
        // VoidValue.INSTANCE is the result, because invoke must return an object.
        return VoidValue.INSTANCE;
    }
}
