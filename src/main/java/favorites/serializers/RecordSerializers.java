/*
 * Supplies the shared BatchSaveColorsRequestSerializer instance as this type's kotlinx serializer.
 */
package favorites.serializers;

public final class RecordSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return BatchSaveColorsRequestSerializer.INSTANCE;
    }
}
