package app.config;

import d60.ScopedEvent;

/**
 * Keeps the given ScopedEvent by reference for this object's lifetime.
 */
public final class ClientHolder {
    public final ScopedEvent client;

    public ClientHolder(ScopedEvent scopedEvent) {
        this.client = scopedEvent;
    }
}
