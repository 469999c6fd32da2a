package app.airship;

public final class ListenerWrapper {
    public final StateListener listener;

    /**
     * The PlaceholderMarker argument is ignored; only the listener is stored.
     */
    public ListenerWrapper(StateListener listener, PlaceholderMarker unused) {
        this.listener = listener;
    }
}
