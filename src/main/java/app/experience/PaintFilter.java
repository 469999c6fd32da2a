/*
 * An experience event that adds a hasBeenToggled flag to the experience and timestamp, with value
 * equality over all three fields.
 */
package app.experience;

public final class PaintFilter extends ExperienceEvent {
    public final boolean hasBeenToggled;
    public final long timestamp;
    public final VisualizationExperience visualizationExperience;

    public PaintFilter(VisualizationExperience experience, long timestamp, boolean hasBeenToggled) {
        this.visualizationExperience = experience;
        this.timestamp = timestamp;
        this.hasBeenToggled = hasBeenToggled;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final VisualizationExperience getVisualizationExperience() {
        return this.visualizationExperience;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaintFilter)) {
            return false;
        }
        PaintFilter filter = (PaintFilter) other;
        // The experience is compared with equals, so a null visualizationExperience here throws
        // NullPointerException.
        if (!this.visualizationExperience.equals(filter.visualizationExperience)) {
            return false;
        }
        // Timestamps must match exactly; there is no tolerance.
        if (this.timestamp != filter.timestamp) {
            return false;
        }
        if (this.hasBeenToggled != filter.hasBeenToggled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold is (experienceHash * 31 + Long.hashCode(timestamp)) * 31 +
        // Boolean.hashCode(toggled). For example, an experience hash of 0, timestamp 0 and toggled
        // false give 0, then 0, then 1237.
        int result = this.visualizationExperience.hashCode();
        int hash = result * 31;
        int hashLong = (hash + Long.hashCode(this.timestamp)) * 31;
        boolean toggled = this.hasBeenToggled;
        int hashBool = Boolean.hashCode(toggled);
        return hashLong + hashBool;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaintFilter(visualizationExperience=");
        sb.append(this.visualizationExperience);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", hasBeenToggled=");
        sb.append(this.hasBeenToggled);
        sb.append(")");
        return sb.toString();
    }
}
