/*
 * Returns the single static LabApiModelSerializer instance on every call.
 */
package app.colors2;

public final class LabApiModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return LabApiModelSerializer.INSTANCE;
    }
}
