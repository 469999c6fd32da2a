package app.colors2;

/**
 * Gives back the static serializer instance; it is never rebuilt per call.
 */
public final class ColorFamilyApiModelCompanion {
    public final v50.a_2 serializer() {
        return ColorFamilyApiModelSerializer.instance;
    }
}
