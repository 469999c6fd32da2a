package app.session4;

import app.parcel.util.Dispatcher;

import app.invalidation.t_2;

/**
 * Mirrors SessionSource, but passes a different constructor argument to its own Dispatcher.
 */
public final class SessionSourceWithTimer implements SessionHost {
    public final t_2 delegate;
    public final Dispatcher mapper;

    public SessionSourceWithTimer(t_2 delegate) {
        this.delegate = delegate;
        this.mapper = new Dispatcher(18);
    }
}
