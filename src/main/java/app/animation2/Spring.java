/*
 * Contract for a float spring that gives value and velocity at a play time, plus a total duration.
 * By default, valueAt samples at that computed duration, which gives the value at the end of the
 * motion.
 */
package app.animation2;

public interface Spring extends FloatAnimationTarget {
    @Override
    default VectorizedAnimation vectorize(FlowOrigin typeConverter) {
        return new com.google.firebase.messaging.t_2(this);
    }

    default float valueAt(float from, float to, float velocity) {
        return valueAtTime(durationNanos(from, to, velocity), from, to, velocity);
    }

    float valueAtTime(long playTimeNanos, float from, float to, float velocity);

    long durationNanos(float from, float to, float velocity);

    float velocityAtTime(long playTimeNanos, float from, float to, float velocity);
}
