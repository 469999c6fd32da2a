package app.core4;

import app.invalidation.ColorRepository;

import app.parcel.util.Dispatcher;

public final class Binding implements CoroutineScopeProvider {
    public final ColorRepository source;
    public final Dispatcher handler;

    public Binding(ColorRepository source) {
        this.source = source;
        // Runs after source is set, so the dispatcher receives this binding with its source.
        this.handler = new Dispatcher(28, this);
    }
}
