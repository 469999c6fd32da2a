/*
 * Supplies the shared SavedColorFailureSerializer instance as this type's kotlinx serializer.
 */
package favorites.serializers;

public final class ItemSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return SavedColorFailureSerializer.INSTANCE;
    }
}
