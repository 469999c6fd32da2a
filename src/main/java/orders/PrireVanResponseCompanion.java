package orders;

/**
 * Every call hands back the same static serializer from PrireVanResponseSerializer.
 */
public final class PrireVanResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PrireVanResponseSerializer.INSTANCE;
    }
}
