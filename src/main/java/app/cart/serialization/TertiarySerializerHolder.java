/*
 * Returns the shared IncludedProductsSerializer instance each time serializer() is called.
 */
package app.cart.serialization;

import kotlinx.serialization.KSerializer;

public final class TertiarySerializerHolder {
    public final KSerializer serializer() {
        return IncludedProductsSerializer.INSTANCE;
    }
}
