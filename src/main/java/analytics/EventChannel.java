/*
 * Publishes analytics events on a shared flow that collectors read through eventFlow. sendEvent
 * forwards an event only when the channel is enabled and the filter accepts g0_2.y0; otherwise the
 * event is dropped silently.
 */
package analytics;

import app.payments.googlepay.g0_2;
import app.payments.googlepay.i0_2;

import n50.s0_2;
import n50.y0_2;

public final class EventChannel {
    public final boolean enabled;
    public final i0_2 filter;
    public final y0_2 events;
    public final s0_2 eventFlow;

    public EventChannel(i0_2 filter, boolean enabled) {
        this.filter = filter;
        this.enabled = enabled;
        // The capacity is Integer.MAX_VALUE and overflow uses DROP_OLDEST, so when the buffer is
        // full the oldest events give way rather than the send waiting.
        y0_2 sharedFlow = n50.n_2.b(0, Integer.MAX_VALUE, m50.a_2.DROP_OLDEST, 1);
        this.events = sharedFlow;
        this.eventFlow = new s0_2(sharedFlow);
    }

    public final void sendEvent(d_2 event) {
        if (this.enabled && this.filter.d(new g0_2[]{g0_2.y0})) {
            this.events.d(event);
        }
    }
}
