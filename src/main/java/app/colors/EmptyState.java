/*
 * CheckoutSession subclass that adds no members or behavior.
 */
package app.colors;

public final class EmptyState extends CheckoutSession {}
