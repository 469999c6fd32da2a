/*
 * Returns the single static SimilarColorApiModelSerializer instance on every call.
 */
package app.colors2;

public final class SimilarColorApiModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SimilarColorApiModelSerializer.INSTANCE;
    }
}
