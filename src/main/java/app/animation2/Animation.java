/*
 * Contract for an animation sampled by play time in nanoseconds, as a value or a vector.
 */
package app.animation2;

public interface Animation {
    default boolean isFinishedAt(long playTimeNanos) {
        // Reaching the duration exactly already counts as finished.
        return playTimeNanos >= durationNanos();
    }

    boolean isInfinite();

    long durationNanos();

    FlowOrigin typeConverter();

    LoginSnackbarContinuation vectorAtTime(long playTimeNanos);

    Object valueAtTime(long playTimeNanos);

    Object targetValue();
}
