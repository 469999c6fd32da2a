/*
 * An immutable bundle of the header, metadata, policy, sink, cursor and session passed to store
 * operations, plus a timestamp read from the metadata when it is built.
 */
package storage;

import app.sorting.CheckoutSession;

import components.ComponentArgs;

import cursors.StoreCursor;

import headers.StoreHeader;

import metadata.StoreMetadata;

import services.ServiceBinding;

/**
 * Execution context passed through every store operation.
 */
public final class StoreContext {

    public final StoreHeader header;
    public final StoreMetadata meta;
    public final ComponentArgs policy;
    public final ServiceBinding sink;
    public final StoreCursor cursor;
    public final CheckoutSession session;
    /**
     * This is a long, so the field keeps the value it had at construction, even if meta's
     * timestamp changes later.
     */
    public final long timestamp; // copied from meta

    public StoreContext(StoreHeader header,
                        StoreMetadata meta,
                        ComponentArgs policy,
                        ServiceBinding sink,
                        StoreCursor cursor,
                        CheckoutSession session) {
        this.header = header;
        this.meta = meta;
        this.policy = policy;
        this.sink = sink;
        this.cursor = cursor;
        this.session = session;
        // Reads meta's field directly, so a null meta makes construction throw
        // NullPointerException.
        this.timestamp = meta.timestamp;
    }
}
