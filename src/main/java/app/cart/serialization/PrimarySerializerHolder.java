/*
 * Returns the shared CartPromoSerializer instance each time serializer() is called.
 */
package app.cart.serialization;

import kotlinx.serialization.KSerializer;

public final class PrimarySerializerHolder {
    public final KSerializer serializer() {
        return CartPromoSerializer.INSTANCE;
    }
}
