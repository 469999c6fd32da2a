package orders;

/**
 * Every call hands back the same static serializer from PrireVanResponseSerializer.
 */
public final class PrireVanResponseCompanion {
    public final v50.a_2 serializer() {
        return PrireVanResponseSerializer.INSTANCE;
    }
}
