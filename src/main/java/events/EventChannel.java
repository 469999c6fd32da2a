/*
 * Contract for publishing CheckoutSession events by suspending send or by offer, and for exposing
 * the underlying channel.
 */
package events;

public interface EventChannel {
    Object send(CheckoutSession checkoutSession, p40.c_2 continuation);

    n50.i_2 getChannel();

    boolean offer(CheckoutSession checkoutSession);
}
