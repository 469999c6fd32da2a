package app.collections;

/** A remembered composable lambda under its key; app.scene.SwatchSorter builds one, and nothing reads it. */
public final class ComposableLambda {
    public final int key;
    public final Object block;
    public final boolean tracked;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }
}
