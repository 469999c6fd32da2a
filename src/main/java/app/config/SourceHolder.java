/*
 * Keeps the Deferred given at construction in a final field.
 */
package app.config;

import kotlinx.coroutines.Deferred;

public final class SourceHolder {
    public final Deferred source;

    public SourceHolder(Deferred readableSource) {
        this.source = readableSource;
    }
}
