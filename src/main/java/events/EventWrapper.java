/*
 * A CheckoutSession that carries the EventMarker it was built from.
 */
package events;

public final class EventWrapper implements CheckoutSession {
    public final EventMarker source;

    public EventWrapper(EventMarker eventMarker) {
        this.source = eventMarker;
    }
}
