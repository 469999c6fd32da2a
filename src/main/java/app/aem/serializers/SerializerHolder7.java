/*
 * Returns the single shared AemViewDetailsResponseSerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder7 {
    public final KSerializer serializer() {
        return AemViewDetailsResponseSerializer.INSTANCE;
    }
}
