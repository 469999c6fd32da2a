/*
 * Returns the single shared ContainerModelSerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder5 {
    public final KSerializer serializer() {
        return ContainerModelSerializer.INSTANCE;
    }
}
