/*
 * Returns the single static ColorSummaryApiModelSerializer instance on every call.
 */
package app.colors2;

public final class ColorSummaryApiModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ColorSummaryApiModelSerializer.INSTANCE;
    }
}
