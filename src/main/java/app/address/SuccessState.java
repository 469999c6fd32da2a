/*
 * Stateless AddressState subclass, shared through its INSTANCE constant.
 */
package app.address;

public final class SuccessState extends AddressState {

    public static final SuccessState INSTANCE = new SuccessState();

}
