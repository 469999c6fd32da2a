package orders;

/**
 * The single static serializer is returned; repeated calls get an identical object.
 */
public final class OrderDetailsResponseCompanion {
    public final v50.a_2 serializer() {
        return OrderDetailsResponseSerializer.INSTANCE;
    }
}
