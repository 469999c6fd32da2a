/*
 * Returns the single shared ContainerModelListSerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder1 {
    public final KSerializer serializer() {
        return ContainerModelListSerializer.INSTANCE;
    }
}
