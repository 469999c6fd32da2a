/*
 * Returns the single static ColorFamilyApiModelSerializer instance on every call.
 */
package app.colors2;

public final class ColorFamilyApiModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ColorFamilyApiModelSerializer.INSTANCE;
    }
}
