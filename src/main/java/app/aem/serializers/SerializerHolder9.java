/*
 * Returns the single shared AemDataSerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder9 {
    public final KSerializer serializer() {
        return AemDataSerializer.INSTANCE;
    }
}
