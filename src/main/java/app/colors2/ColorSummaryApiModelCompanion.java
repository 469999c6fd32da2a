package app.colors2;

/**
 * Returns the same static serializer object on every call; nothing new is built per call.
 */
public final class ColorSummaryApiModelCompanion {
    public final v50.a_2 serializer() {
        return ColorSummaryApiModelSerializer.INSTANCE;
    }
}
