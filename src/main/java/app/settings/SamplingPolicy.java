package app.settings;

/**
 * Sampling settings with an optional attribution match rule.
 */
public final class SamplingPolicy {
    /**
     * Whether the feature is enabled.
     */
    public final boolean enabled;
    /**
     * Sample ratio.
     */
    public final double sampleRatio;

    /**
     * Maximum wait in seconds.
     */
    public final double maxWaitSeconds;

    /**
     * Optional attribution match rule.
     */
    public final AttributionMatch matchRule;

    /**
     * Arguments are stored unchecked; matchRule may be null.
     */
    public SamplingPolicy(boolean enabled, double sampleRatio, double maxWaitSeconds,
                   AttributionMatch matchRule) {
        this.enabled = enabled;
        this.sampleRatio = sampleRatio;
        this.maxWaitSeconds = maxWaitSeconds;
        this.matchRule = matchRule;
    }

    /**
     * Defaults: enabled, sample ratio 0.25 (a quarter), 30 seconds maximum wait, and no match
     * rule, so matchRule is null.
     */
    public SamplingPolicy() {
        this.enabled = true;
        this.sampleRatio = 0.25;
        this.maxWaitSeconds = 30;
        this.matchRule = null;
    }
}
