/*
 * Returns the single static OrderAddressRequestSerializer instance on every call.
 */
package orders;

public final class OrderAddressRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OrderAddressRequestSerializer.INSTANCE;
    }
}
