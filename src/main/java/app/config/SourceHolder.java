package app.config;

import k50.ReadableSource;

/**
 * Keeps the given ReadableSource by reference for this object's lifetime.
 */
public final class SourceHolder {
    public final ReadableSource source;

    public SourceHolder(ReadableSource readableSource) {
        this.source = readableSource;
    }
}
