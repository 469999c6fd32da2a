/*
 * Carries a model's name, path, tag, size and float data, all fixed at construction. Its file,
 * listener and callback stay mutable and start null until assigned.
 */
package app.ixdanex;

import java.io.File;

public final class ModelSpec {
    public final float[] data;
    public File file;
    public final String name;
    public ModelListener listener;
    public final String path;
    public final int size;
    public final String tag;

    public Runnable callback;

    public ModelSpec(String name, String path, String tag, int size, float[] data) {
        this.name = name;
        this.path = path;
        this.tag = tag;
        this.size = size;
        this.data = data;
    }
}
