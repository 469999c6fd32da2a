/*
 * Returns the single static StripColorApiModelSerializer instance on every call.
 */
package app.colors2;

public final class StripColorApiModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return StripColorApiModelSerializer.INSTANCE;
    }
}
