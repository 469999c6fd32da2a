/*
 * Models a stateless experience event that always reports UnknownExperience and timestamp 0.
 */
package app.experience;

public final class DeepLink extends ExperienceEvent {
    @Override
    public final long getTimestamp() {
        return 0L;
    }

    @Override
    public final VisualizationExperience getVisualizationExperience() {
        return UnknownExperience.INSTANCE;
    }

    /**
     * Any two DeepLink instances compare equal, since none carries state of its own.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeepLink)) {
            return false;
        }
        if (!UnknownExperience.INSTANCE.equals(UnknownExperience.INSTANCE)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant, so every instance hashes alike, in line with equals.
        return Long.hashCode(0L) - 1510622205;
    }

    @Override
    public final String toString() {
        return "DeepLink(visualizationExperience=" + UnknownExperience.INSTANCE + ", timestamp=0)";
    }
}
