/*
 * Returns the single static ColorDetailApiModelSerializer instance on every call.
 */
package app.colors2;

public final class ColorDetailApiModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ColorDetailApiModelSerializer.INSTANCE;
    }
}
