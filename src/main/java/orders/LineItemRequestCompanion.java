/*
 * Returns the single static LineItemRequestSerializer instance on every call.
 */
package orders;

public final class LineItemRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return LineItemRequestSerializer.INSTANCE;
    }
}
