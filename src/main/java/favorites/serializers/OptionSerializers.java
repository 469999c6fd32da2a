/*
 * Supplies the shared SavedColorsResponseSerializer instance as this type's kotlinx serializer.
 */
package favorites.serializers;

public final class OptionSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return SavedColorsResponseSerializer.INSTANCE;
    }
}
