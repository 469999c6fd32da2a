package app.colors2;

/**
 * Every call hands back the one static serializer instance held by that class.
 */
public final class CoordinatingColorApiModelCompanion {
    public final v50.a_2 serializer() {
        return CoordinatingColorApiModelSerializer.instance;
    }
}
