package orders;

/**
 * Hands out the static OrderStatusSerializer instance, identical across all calls.
 */
public final class OrderStatusCompanion {
    public final v50.a_2 serializer() {
        return OrderStatusSerializer.INSTANCE;
    }
}
