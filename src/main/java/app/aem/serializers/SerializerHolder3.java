/*
 * Returns the single shared MetadataSerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return MetadataSerializer.INSTANCE;
    }
}
