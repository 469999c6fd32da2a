/*
 * An InteractionType that carries the Snapshot it was built from.
 */
package events;

public final class EventSourceWrapper implements InteractionType {
    public final Snapshot source;

    public EventSourceWrapper(Snapshot snapshot) {
        this.source = snapshot;
    }
}
