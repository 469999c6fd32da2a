/*
 * Eases between two floats over a fixed time. Play time is shifted by the delay, clamped to the
 * range from zero to the duration, turned into a fraction, eased, and used to blend from and to.
 * Velocity is estimated from the change in value over the last millisecond, and the total duration
 * is the delay plus the tween time.
 */
package app.animation2;

public final class TweenSpec implements Spring {
    public final int durationMillis;
    public final ItemConfig easing;
    public final long durationNanos;
    public final long delayNanos;

    public TweenSpec(int durationMillis, int delayMillis, ItemConfig item) {
        this.durationMillis = durationMillis;
        this.easing = item;
        // Milliseconds become nanoseconds in long arithmetic, so 300 ms is 300,000,000 ns.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    @Override
    public final float velocityAtTime(long playTimeNanos, float from, float to, float velocity) {
        long nanoTime = playTimeNanos - this.delayNanos;
        long clampedTime = nanoTime < 0 ? 0L : nanoTime;
        long duration = this.durationNanos;
        long coercedTime = clampedTime > duration ? duration : clampedTime;

        // At the start, and before the delay ends, the given starting velocity is returned
        // unchanged.
        if (coercedTime == 0L) {
            return velocity;
        }
        // The change over 1 ms times 1000 gives units per second, so values 4.0 and 4.5 give 500.
        float v = valueAtTime(coercedTime - 1000000L, from, to, velocity);
        float v2 = valueAtTime(coercedTime, from, to, velocity);
        float rawValue = v2 - v;
        int multiplier = 1000;
        return rawValue * (float) multiplier;
    }

    @Override
    public final float valueAtTime(long playTimeNanos, float from, float to, float velocity) {
        long nanoTime = playTimeNanos - this.delayNanos;
        long clampedTime = nanoTime < 0 ? 0L : nanoTime;
        long duration = this.durationNanos;
        long coercedTime = clampedTime > duration ? duration : clampedTime;

        // A zero duration goes straight to fraction 1 and skips the division by zero.
        float timeFraction = this.durationMillis == 0 ? 1.0f : (float) coercedTime / duration;
        float easedFraction = this.easing.getFraction(timeFraction);
        // This is a linear blend: eased fraction 0.25 from 0 to 8 gives 2.
        return (easedFraction * to) + (from * (1 - easedFraction));
    }

    @Override
    public final long durationNanos(float from, float to, float velocity) {
        return this.delayNanos + this.durationNanos;
    }
}
