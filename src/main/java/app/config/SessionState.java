package app.config;

import app.featureflags.VisualizerDependencies;

import com.launchdarkly.sdk.android.c0;

import k50.CoroutineScopeHolder;

import n50.EventsFactory;
import n50.MutableEvents;

public final class SessionState {
    public final MutableEvents events;
    public final c0 ldClient;
    public final MutableEvents eventsView;
    public final CoroutineScopeHolder session;

    public SessionState(VisualizerDependencies deps, CoroutineScopeHolder session) {
        this.session = session;
        // The client is resolved eagerly when the session is built.
        this.ldClient = (c0) deps.ldClientHolder.getValue();
        MutableEvents create = EventsFactory.create$default(0, 1, null, 5);
        // events and eventsView are the same instance, so a write through either one is seen
        // through both.
        this.events = create;
        this.eventsView = create;
    }
}
