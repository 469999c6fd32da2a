/*
 * Returns the single static GroupDescriptionApiModelSerializer instance on every call.
 */
package app.colors2;

public final class GroupDescriptionApiModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return GroupDescriptionApiModelSerializer.INSTANCE;
    }
}
