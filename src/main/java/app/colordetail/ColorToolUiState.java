package app.colordetail;

/** The colour tool's UI state: the place the tool was opened from. */
public final class ColorToolUiState {
    public final String origin;

    /** defaults: the bits of the fields left at their defaults (bit 0: origin, null by default). */
    public ColorToolUiState(String origin, int defaults) {
        this.origin = (defaults & 1) != 0 ? null : origin;
    }
}
