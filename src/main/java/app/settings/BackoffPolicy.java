package app.settings;

/**
 * Retry backoff settings.
 */
public final class BackoffPolicy {
    /**
     * Whether backoff is enabled.
     */
    public final boolean enabled;

    /**
     * Number of attempts.
     */
    public final int attemptCount;

    /**
     * Minimum delay between retries.
     */
    public final double minDelaySeconds;

    /**
     * Maximum delay between retries.
     */
    public final double maxDelaySeconds;

    /**
     * Stored unchecked; nothing enforces minDelaySeconds <= maxDelaySeconds or a positive
     * attemptCount.
     */
    public BackoffPolicy(boolean enabled, int attemptCount, double minDelaySeconds, double maxDelaySeconds) {
        this.enabled = enabled;
        this.attemptCount = attemptCount;
        this.minDelaySeconds = minDelaySeconds;
        this.maxDelaySeconds = maxDelaySeconds;
    }

    /**
     * Defaults: enabled, one attempt, delays between 1 and 10 seconds.
     */
    public BackoffPolicy() {
        this.enabled = true;
        this.attemptCount = 1;
        this.minDelaySeconds = 1.0;
        this.maxDelaySeconds = 10.0;
    }
}
