/*
 * Returns the shared ColorDataUpdateSerializer instance as the serializer.
 */
package app.colors.data;

import kotlinx.serialization.KSerializer;

public final class PageSerializerHolder {
    public final KSerializer serializer() {
        return ColorDataUpdateSerializer.INSTANCE;
    }
}
