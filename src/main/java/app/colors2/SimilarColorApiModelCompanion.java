package app.colors2;

/**
 * Returns the shared static INSTANCE rather than building a serializer per call.
 */
public final class SimilarColorApiModelCompanion {
    public final v50.a_2 serializer() {
        return SimilarColorApiModelSerializer.INSTANCE;
    }
}
