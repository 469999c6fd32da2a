/*
 * Returns the single static PrireVanRequestSerializer instance on every call.
 */
package orders;

public final class PrireVanRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PrireVanRequestSerializer.INSTANCE;
    }
}
