/*
 * A CheckoutSession that carries the EventMarker it was built from.
 */
package events;

public final class EventHolder implements CheckoutSession {
    public final EventMarker source;

    public EventHolder(EventMarker eventMarker) {
        this.source = eventMarker;
    }
}
