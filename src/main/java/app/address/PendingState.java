/*
 * Stateless AddressState subclass, shared through its INSTANCE constant.
 */
package app.address;

public final class PendingState extends AddressState {

  public static final PendingState INSTANCE = new PendingState();

}
