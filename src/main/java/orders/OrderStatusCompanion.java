/*
 * Returns the single static OrderStatusSerializer instance on every call.
 */
package orders;

public final class OrderStatusCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OrderStatusSerializer.INSTANCE;
    }
}
