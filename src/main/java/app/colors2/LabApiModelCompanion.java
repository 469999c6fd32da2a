package app.colors2;

/**
 * Each call returns the same static serializer held by LabApiModelSerializer.
 */
public final class LabApiModelCompanion {
    public final v50.a_2 serializer() {
        return LabApiModelSerializer.instance;
    }
}
