/*
 * Immutable value holding a primary and a secondary ResultListener edge plus a list of output
 * configs, with field-wise equals, hashCode and toString. The constructor rejects either null edge
 * with a NullPointerException naming it, but keeps the list reference it was given, so later
 * changes to that list change equality and hash.
 */
package camera.surface;

import java.util.ArrayList;

import app.dispatch3.ResultListener;

public final class SurfaceInConfig {
    public final ArrayList outConfigs;
    public final ResultListener primarySurfaceEdge;
    public final ResultListener secondarySurfaceEdge;

    public SurfaceInConfig(ResultListener resultListener, ResultListener resultListener2, ArrayList arrayList) {
        if (resultListener == null) {
            throw new NullPointerException("Null primarySurfaceEdge");
        }
        this.primarySurfaceEdge = resultListener;
        if (resultListener2 == null) {
            throw new NullPointerException("Null secondarySurfaceEdge");
        }
        this.secondarySurfaceEdge = resultListener2;
        this.outConfigs = arrayList;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SurfaceInConfig) {
                SurfaceInConfig surfaceInConfig = (SurfaceInConfig) obj;
                // Equal only when all three fields are equal, with the lists compared element by
                // element in order.
                if (this.primarySurfaceEdge.equals(surfaceInConfig.primarySurfaceEdge) && this.secondarySurfaceEdge.equals(surfaceInConfig.secondarySurfaceEdge) && this.outConfigs.equals(surfaceInConfig.outConfigs)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes the three field hashes with the constant 1000003, letting int overflow wrap; equal
        // objects hash equally because the same fields feed equals.
        return ((((this.primarySurfaceEdge.hashCode() ^ 1000003) * 1000003) ^ this.secondarySurfaceEdge.hashCode()) * 1000003) ^ this.outConfigs.hashCode();
    }

    public final String toString() {
        return "In{primarySurfaceEdge=" + this.primarySurfaceEdge + ", secondarySurfaceEdge=" + this.secondarySurfaceEdge + ", outConfigs=" + this.outConfigs + "}";
    }
}
