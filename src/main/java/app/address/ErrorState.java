/*
 * Stateless AddressState subclass, shared through its INSTANCE constant.
 */
package app.address;

public final class ErrorState extends AddressState {

    public static final ErrorState INSTANCE = new ErrorState();

}
