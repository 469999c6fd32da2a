/*
 * Pairs a dimension array with a zero-filled float array whose length is the total size
 * ShapeUtils.totalSize returns for those dimensions.
 */
package app.ixdanex;

public final class FeatureBuffer {
    public int count;
    public int[] values;
    public float[] weights;

    public FeatureBuffer(int[] dimensions) {
        this.values = dimensions;
        int size = ShapeUtils.totalSize(dimensions);
        this.count = size;
        this.weights = new float[size];
    }
}
