package favorites.serializers;

public final class ItemSerializers {
    /**
     * Returns the shared serializer singleton, so no new instance is created per call.
     */
    public final v50.a_2 serializer() {
        return SavedColorFailureSerializer.INSTANCE;
    }
}
