package orders;

/**
 * Returns the static INSTANCE; the serializer is never rebuilt on each call.
 */
public final class PrireVanRequestCompanion {
    public final v50.a_2 serializer() {
        return PrireVanRequestSerializer.INSTANCE;
    }
}
