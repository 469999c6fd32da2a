package orders;

/**
 * Returns the static serializer instance; the same object comes back on every call.
 */
public final class CreateOrderRequestCompanion {
    public final v50.a_2 serializer() {
        return CreateOrderRequestSerializer.INSTANCE;
    }
}
