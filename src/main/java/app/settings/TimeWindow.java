package app.settings;

/**
 * A time window specification.
 */
public final class TimeWindow {
    /**
     * Name of the time window.
     */
    public final String name;

    /**
     * Time window duration.
     */
    public final double ttlSeconds;

    public TimeWindow(String name, double ttlSeconds) {
        this.ttlSeconds = ttlSeconds;
        this.name = name;
    }

    public TimeWindow() {
        // 4 * 60 * 60 = 14400 seconds, with an empty name.
        this.ttlSeconds = 4 * 60* 60; // 4 hours
        this.name = "";
    }
}
