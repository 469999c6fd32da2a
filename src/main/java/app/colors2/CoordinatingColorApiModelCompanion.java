/*
 * Returns the single static CoordinatingColorApiModelSerializer instance on every call.
 */
package app.colors2;

public final class CoordinatingColorApiModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CoordinatingColorApiModelSerializer.INSTANCE;
    }
}
