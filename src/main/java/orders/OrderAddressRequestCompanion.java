package orders;

/**
 * Gives back the static serializer held by OrderAddressRequestSerializer on every call.
 */
public final class OrderAddressRequestCompanion {
    public final v50.a_2 serializer() {
        return OrderAddressRequestSerializer.INSTANCE;
    }
}
