package favorites.serializers;

public final class ModelSerializers {
    /**
     * Returns the shared serializer singleton, so no new instance is created per call.
     */
    public final v50.a_2 serializer() {
        return BatchSaveColorSerializer.INSTANCE;
    }
}
