package shared;

/** A composable content case by its number; app.scene.SwatchSorter builds case 18, and nothing runs it. */
public final class ContentLambda {
    public final int id;

    public ContentLambda(int id, byte unused) {
        this.id = id;
    }
}
