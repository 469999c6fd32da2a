package app.colors2;

/**
 * Returns the one static serializer instance held by StripColorApiModelSerializer.
 */
public final class StripColorApiModelCompanion {
    public final v50.a_2 serializer() {
        return StripColorApiModelSerializer.INSTANCE;
    }
}
