package app.colors2;

/**
 * Returns the single static serializer; repeated calls yield the identical object.
 */
public final class ColorDetailApiModelCompanion {
    public final v50.a_2 serializer() {
        return ColorDetailApiModelSerializer.instance;
    }
}
