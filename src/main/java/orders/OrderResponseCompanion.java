package orders;

/**
 * Returns the shared static serializer object; no per-call construction happens here.
 */
public final class OrderResponseCompanion {
    public final v50.a_2 serializer() {
        return OrderResponseSerializer.INSTANCE;
    }
}
