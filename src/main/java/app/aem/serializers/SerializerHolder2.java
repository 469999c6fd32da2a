/*
 * Returns the single shared ContentFragmentSerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return ContentFragmentSerializer.INSTANCE;
    }
}
