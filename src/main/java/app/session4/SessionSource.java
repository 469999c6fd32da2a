/*
 * Pairs a RoomDatabase with a Dispatcher built with code 17. getDelegate returns the same database
 * that was passed to the constructor.
 */
package app.session4;

import app.parcel.util.Dispatcher;

import androidx.room.RoomDatabase;

public final class SessionSource implements SessionConfig {
    public final RoomDatabase delegate;
    public final Dispatcher mapper;

    public SessionSource(RoomDatabase delegate) {
        this.delegate = delegate;
        this.mapper = new Dispatcher(17);
    }

    @Override
    public RoomDatabase getDelegate() {
        return delegate;
    }
}
