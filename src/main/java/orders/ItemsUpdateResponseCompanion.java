/*
 * Returns the single static ItemsUpdateResponseSerializer instance on every call.
 */
package orders;

public final class ItemsUpdateResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ItemsUpdateResponseSerializer.INSTANCE;
    }
}
