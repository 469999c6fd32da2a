/*
 * Returns the single static CreateOrderRequestSerializer instance on every call.
 */
package orders;

public final class CreateOrderRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CreateOrderRequestSerializer.INSTANCE;
    }
}
