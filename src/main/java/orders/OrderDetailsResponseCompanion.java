/*
 * Returns the single static OrderDetailsResponseSerializer instance on every call.
 */
package orders;

public final class OrderDetailsResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OrderDetailsResponseSerializer.INSTANCE;
    }
}
