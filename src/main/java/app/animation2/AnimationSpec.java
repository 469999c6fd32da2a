/*
 * Wraps a ColorSpec, an Interpolator and a start offset in nanoseconds, and turns them into a
 * VectorizedAnimation on demand; equals and hashCode both cover all three.
 */
package app.animation2;

public final class AnimationSpec implements FloatAnimationTarget {
    public final ColorSpec animation;
    public final Interpolator interpolator;
    public final long startTimeNanos;

    public AnimationSpec(ColorSpec colorSpec, Interpolator interpolator, long startTimeNanos) {
        this.animation = colorSpec;
        this.interpolator = interpolator;
        this.startTimeNanos = startTimeNanos;
    }

    @Override
    public final VectorizedAnimation vectorize(FlowOrigin converter) {
        ColorSpec spec = this.animation;
        // Each call builds a new vectorizer and a new clock, so callers never share instances.
        ColorVectorizer vectorized = new ColorVectorizer(spec.first, spec.second, spec.third);
        return new ElapsedClock(vectorized, interpolator, startTimeNanos);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AnimationSpec) {
            AnimationSpec other = (AnimationSpec) obj;
            // The interpolator is compared by reference, so two specs with equal but distinct
            // interpolators are unequal.
            return other.animation.equals(animation) && other.interpolator == interpolator && other.startTimeNanos == startTimeNanos;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = animation.hashCode();
        // Folds the hashes with multiplier 31 in the order animation, interpolator, start time.
        return Long.hashCode(startTimeNanos) + ((interpolator.hashCode() + (hash * 31)) * 31);
    }
}
