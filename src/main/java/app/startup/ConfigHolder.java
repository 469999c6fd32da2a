package app.startup;

/**
 * Immutable holder for one SampleType, the Crashlytics instance (xo.b). The value may be null if the caller passed null.
 */
public final class ConfigHolder {
    public final xo.b value;

    public ConfigHolder(xo.b value) {
        this.value = value;
    }
}
