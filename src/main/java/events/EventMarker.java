/*
 * A CheckoutSession that carries no data or behaviour of its own.
 */
package events;

public final class EventMarker implements CheckoutSession {
}
