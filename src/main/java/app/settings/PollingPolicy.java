package app.settings;

/**
 * Polling settings.
 *
 */
public final class PollingPolicy {

    /**
     * Whether polling is enabled.
     */
    public final boolean enabled;

    /**
     * Polling interval in seconds.
     */
    public final double intervalSeconds;

    /**
     * Polling interval in seconds while in background.
     */
    public final double backgroundIntervalSeconds;

    /**
     * Values are stored unchecked.
     */
    public PollingPolicy(boolean enabled, double intervalSeconds, double backgroundIntervalSeconds) {
        this.enabled = enabled;
        this.intervalSeconds = intervalSeconds;
        this.backgroundIntervalSeconds = backgroundIntervalSeconds;
    }

    /**
     * Defaults: enabled, polling every 30 seconds, and 10 * 60 = 600 seconds in background.
     */
    public PollingPolicy() {
        this.enabled = true;
        this.intervalSeconds = 30;
        this.backgroundIntervalSeconds = 10 * 60;
    }

}
