/*
 * Returns the single shared ColorCardSerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder10 {
    public final KSerializer serializer() {
        return ColorCardSerializer.INSTANCE;
    }
}
