package app.config;

import okhttp3.OkHttpClient;

/**
 * Keeps the given OkHttpClient by reference for this object's lifetime.
 */
public final class ClientHolder {
    public final OkHttpClient client;

    public ClientHolder(OkHttpClient scopedEvent) {
        this.client = scopedEvent;
    }
}
