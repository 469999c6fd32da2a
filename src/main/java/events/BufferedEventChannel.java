/*
 * Passes CheckoutSession events into a channel created with DROP_OLDEST overflow.
 */
package events;

import n50.y0_2;

public final class BufferedEventChannel implements EventChannel {
    public final y0_2 channel;

    public BufferedEventChannel() {
        m50.a_2 overflow = m50.a_2.DROP_OLDEST;
        this.channel = n50.n_2.b(0, 16, overflow, 1);
    }

    /**
     * Returns COROUTINE_SUSPENDED so the caller suspends; any other result becomes j40.a0_2.a.
     */
    public final Object send(CheckoutSession checkoutSession, p40.c_2 continuation) {
        Object result = this.channel.h(checkoutSession, continuation);
        if (result == o40.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return j40.a0_2.a;
    }

    public final n50.i_2 getChannel() {
        return this.channel;
    }

    /**
     * Delegates to the channel's d call and returns its boolean directly.
     */
    public final boolean offer(CheckoutSession checkoutSession) {
        return this.channel.d(checkoutSession);
    }
}
