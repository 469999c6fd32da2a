package app.core4;

import app.invalidation.ColorRepository;

import app.parcel.util.Dispatcher;

import app.storage.StorageWriter;

public final class Binding implements CoroutineScopeProvider {
    public final ColorRepository source;
    public final Dispatcher handler;
    /** The key DispatchLambda case 12 writes the screen name under. */
    public static final String STATE_KEY = "screenName";
    /** The screen name last written through a writer. */
    public String screenName;

    public Binding(ColorRepository source) {
        this.source = source;
        // Runs after source is set, so the dispatcher receives this binding with its source.
        this.handler = new Dispatcher(28, this);
    }

    public void update(StorageWriter writer, String screenName) {
        this.screenName = screenName;
    }
}
