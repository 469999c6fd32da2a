/*
 * Supplies the shared BatchSaveColorSerializer instance as this type's kotlinx serializer.
 */
package favorites.serializers;

public final class ModelSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return BatchSaveColorSerializer.INSTANCE;
    }
}
