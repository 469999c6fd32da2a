package app.startup;

/**
 * Immutable holder for one SampleType. The value may be null if the caller passed null.
 */
public final class ConfigHolder {
    public final SampleType value;

    public ConfigHolder(SampleType value) {
        this.value = value;
    }
}
