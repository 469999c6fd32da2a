package app.session4;

import app.parcel.util.Dispatcher;

import app.invalidation.t_2;

/**
 * Each instance builds its own Dispatcher instead of sharing one across instances.
 */
public final class SessionSource implements SessionConfig {
    public final t_2 delegate;
    public final Dispatcher mapper;

    public SessionSource(t_2 delegate) {
        this.delegate = delegate;
        this.mapper = new Dispatcher(17);
    }
}
