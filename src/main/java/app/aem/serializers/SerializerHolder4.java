/*
 * Returns the single shared ImageSerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    public final KSerializer serializer() {
        return ImageSerializer.INSTANCE;
    }
}
