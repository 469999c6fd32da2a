/*
 * Returns the shared ColorDataUpdateDetailsSerializer instance as the serializer.
 */
package app.colors.data;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerHolder {
    public final KSerializer serializer() {
        return ColorDataUpdateDetailsSerializer.INSTANCE;
    }
}
