/*
 * Holds every argument of one event log call and, when run, passes them unchanged to
 * AppMeasurementService.logEvent, so the call can be handed to anything that runs a Runnable.
 */
package app.measurement;

import android.os.Bundle;

public final class EventRunnable implements Runnable {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final boolean internal;
    public final boolean realtime;
    public final boolean forceUpload;
    public final AppMeasurementService service;

    public EventRunnable(AppMeasurementService service, String name, String origin, long timestamp, Bundle params, boolean internal, boolean realtime, boolean forceUpload) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.internal = internal;
        this.realtime = realtime;
        this.forceUpload = forceUpload;
        this.service = service;
    }

    @Override
    public final void run() {
        // The Bundle passed here is the same object that was given to the constructor; nothing is
        // copied or checked before the call.
        this.service.logEvent(this.name, this.origin, this.timestamp, this.params, this.internal, this.realtime, this.forceUpload);
    }
}
