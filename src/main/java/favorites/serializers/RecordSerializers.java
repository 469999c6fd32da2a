package favorites.serializers;

public final class RecordSerializers {
    /**
     * Returns the shared serializer singleton, so no new instance is created per call.
     */
    public final v50.a_2 serializer() {
        return BatchSaveColorsRequestSerializer.INSTANCE;
    }
}
