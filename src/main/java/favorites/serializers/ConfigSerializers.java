/*
 * Supplies the shared SavedColorResponseSerializer instance as this type's kotlinx serializer.
 */
package favorites.serializers;

public final class ConfigSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return SavedColorResponseSerializer.INSTANCE;
    }
}
