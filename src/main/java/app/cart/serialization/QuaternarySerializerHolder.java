/*
 * Returns the shared TargetColorSerializer instance each time serializer() is called.
 */
package app.cart.serialization;

import kotlinx.serialization.KSerializer;

public final class QuaternarySerializerHolder {
    public final KSerializer serializer() {
        return TargetColorSerializer.INSTANCE;
    }
}
