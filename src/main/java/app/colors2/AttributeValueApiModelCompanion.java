/*
 * Returns the single static AttributeValueApiModelSerializer instance on every call.
 */
package app.colors2;

public final class AttributeValueApiModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return AttributeValueApiModelSerializer.INSTANCE;
    }
}
