package app.featureflags;

import app.experience.ExperienceResolver;

/**
 * Exterior Visualizer feature flag
 *
 * The new exterior visualizer UI is used when the "new-exterior-visualizer-ui"
 * preference is set and the app is not in lite mode.
 */
public final class ExteriorVisualizerFlag {

    public final DeepLinkHandler settings;
    public final ExperienceResolver flags;

    public ExteriorVisualizerFlag(
        DeepLinkHandler settings,
        ExperienceResolver flags
    ) {
        this.settings = settings;
        this.flags = flags;
    }

    /**
     * Check if the new exterior visualizer UI is enabled and the app is not in lite mode
     */
    public final boolean isNewExteriorUiEnabled() {
        // The cast requires settings to be a FeatureFlags, or a ClassCastException is thrown. A
        // preference that was never set counts as false.
        return ((FeatureFlags) settings).preferences.getBoolean("new-exterior-visualizer-ui", false) && !flags.isLite();
    }
}
