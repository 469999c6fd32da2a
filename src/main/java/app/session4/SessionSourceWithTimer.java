/*
 * Pairs a RoomDatabase with a Dispatcher built with code 18. getDatabase returns the database
 * given at construction.
 */
package app.session4;

import app.parcel.util.Dispatcher;

import androidx.room.RoomDatabase;

public final class SessionSourceWithTimer implements SessionHost {
    public final RoomDatabase delegate;
    public final Dispatcher mapper;

    public SessionSourceWithTimer(RoomDatabase delegate) {
        this.delegate = delegate;
        this.mapper = new Dispatcher(18);
    }

    @Override
    public RoomDatabase getDatabase() {
        return delegate;
    }
}
