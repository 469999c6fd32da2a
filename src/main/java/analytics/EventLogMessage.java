/*
 * Builds a log line about an event lazily, chosen by kind. Kind 0 reports an invalid event using
 * its toString, kind 1 a disabled event, and any other kind an added one. The last two use
 * toPayload, which runs only when invoked.
 */
package analytics;

import y40.Function0;

public final class EventLogMessage implements Function0 {
    public final int kind;
    public final AnalyticsEvent event;

    public EventLogMessage(AnalyticsEvent analyticsEvent, int i) {
        this.kind = i;
        this.event = analyticsEvent;
    }

    @Override // y40.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Analytics - Invalid event: " + this.event;
            case 1:
                return "Disabled ignoring event: " + this.event.toPayload();
            default:
                return "Adding event: " + this.event.toPayload();
        }
    }
}
