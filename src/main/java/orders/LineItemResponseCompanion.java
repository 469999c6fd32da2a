/*
 * Returns the single static LineItemResponseSerializer instance on every call.
 */
package orders;

public final class LineItemResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return LineItemResponseSerializer.INSTANCE;
    }
}
