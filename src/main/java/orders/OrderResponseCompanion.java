/*
 * Returns the single static OrderResponseSerializer instance on every call.
 */
package orders;

public final class OrderResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OrderResponseSerializer.INSTANCE;
    }
}
