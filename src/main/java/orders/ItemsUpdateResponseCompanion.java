package orders;

/**
 * Each call yields the one static serializer held by ItemsUpdateResponseSerializer.
 */
public final class ItemsUpdateResponseCompanion {
    public final v50.a_2 serializer() {
        return ItemsUpdateResponseSerializer.INSTANCE;
    }
}
