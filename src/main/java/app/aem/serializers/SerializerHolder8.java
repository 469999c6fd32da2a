/*
 * Returns the single shared BodyCopySerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder8 {
    public final KSerializer serializer() {
        return BodyCopySerializer.INSTANCE;
    }
}
