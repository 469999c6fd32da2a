/*
 * Immutable snapshot of four zoom values: current ratio, maximum ratio, minimum ratio and linear
 * zoom. It has value semantics, so equality and hashing are defined bit-for-bit on those floats.
 */
package app.camera.flash;

public final class ImmutableZoomState {
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float zoomRatio;

    /**
     * Parameters come in the order zoom, max, min, linear, which differs from the field
     * declaration order. Swapping max and min at a call site would compile silently.
     */
    public ImmutableZoomState(
            float zoomRatio,
            float maxZoomRatio,
            float minZoomRatio,
            float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ImmutableZoomState)) {
            return false;
        } else {
            ImmutableZoomState immutableZoomState = (ImmutableZoomState) obj;
            // floatToIntBits makes NaN equal to NaN and makes 0.0f differ from -0.0f, unlike ==.
            // This keeps equals consistent with hashCode.
            return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(immutableZoomState.zoomRatio) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(immutableZoomState.maxZoomRatio) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(immutableZoomState.minZoomRatio) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(immutableZoomState.linearZoom);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same bit patterns as equals, so states that compare equal share a hash.
        return ((((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + this.zoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", linearZoom=" + this.linearZoom + "}";
    }
}
