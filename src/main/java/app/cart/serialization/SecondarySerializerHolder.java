/*
 * Returns the shared CartPromoContentSerializer instance each time serializer() is called.
 */
package app.cart.serialization;

import kotlinx.serialization.KSerializer;

public final class SecondarySerializerHolder {
    public final KSerializer serializer() {
        return CartPromoContentSerializer.INSTANCE;
    }
}
