/*
 * Keeps a single StateListener, fixed at construction, in a public field.
 */
package app.airship;

public final class ListenerHolder {
    public final StateListener listener;

    public ListenerHolder(StateListener listener) {
        this.listener = listener;
    }
}
