package app.settings;

/**
 * Match a specified key-value.
 *
 */
public final class KeyValueRule {
    /**
     * Whether the match is enabled.
     */
    public final boolean enabled;
    /**
     * Ratio of users to enroll for this specification.
     */
    public final double ratio;
    /**
     * Key to match.
     */
    public final String key;
    /**
     * Value to match against the key.
     */
    public final String value;

    /**
     * Parameter order (key, ratio, enabled, value) differs from the field order; values are stored
     * unchecked.
     */
    public KeyValueRule(String key, double ratio, boolean enabled, String value) {
        this.enabled = enabled;
        this.ratio = ratio;
        this.key = key;
        this.value = value;
    }

    /**
     * A disabled rule with ratio 0.
     */
    public KeyValueRule() {
        this.enabled = false;
        this.ratio = 0;
        this.key = "";
        this.value = "";
    }
}
