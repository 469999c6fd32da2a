/*
 * EventChannel that does nothing: send ignores the session and returns Unit at once, offer accepts
 * every session, and getChannel always hands back the shared DefaultFlow instance.
 */
package app.colordetail;

import core.Unit;
import events.CheckoutSession;
import events.EventChannel;
import flow.DefaultFlow;
import flow.FlowCollector;
import suspending.Continuation2;

public final class FixedResultProvider implements EventChannel {
    @Override
    public final Object send(CheckoutSession session, Continuation2 continuation) {
        return Unit.instance;
    }

    @Override
    public final FlowCollector getChannel() {
        return DefaultFlow.instance;
    }

    @Override
    public final boolean offer(CheckoutSession session) {
        return true;
    }
}
