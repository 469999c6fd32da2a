package app.settings;

/**
 * Throttle settings: a delay and an enabled flag.
 */
public final class ThrottleRule {
    /**
     * Delay in seconds.
     */
    public final double delaySeconds;

    /**
     * Whether the throttle is enabled.
     */
    public final boolean enabled;

    /**
     * Preset rule: variant 1 uses a delay of 10, any other variant a delay of 3.
     */
    public ThrottleRule(int variant) {
        // Variant 1 gives a 10 second delay; every other value, including 0 and negatives, gives 3
        // seconds. Both are enabled.
        switch (variant) {
            case 1:
                this.delaySeconds = 10.0;
                this.enabled = true;
                break;
            default:
                this.enabled = true;
                this.delaySeconds = 3.0;
                break;
        }
    }

    public ThrottleRule(double delaySeconds, boolean enabled) {
        this.delaySeconds = delaySeconds;
        this.enabled = enabled;
    }

    /**
     * Same parameters as the constructor above in reverse order; the order alone picks the
     * overload.
     */
    public ThrottleRule(boolean enabled, double delaySeconds) {
        this.enabled = enabled;
        this.delaySeconds = delaySeconds;
    }

}
