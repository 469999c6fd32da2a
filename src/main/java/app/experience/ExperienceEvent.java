/*
 * Base for events that carry a visualization experience and a long timestamp.
 */
package app.experience;

public abstract class ExperienceEvent {
    public abstract long getTimestamp();

    public abstract VisualizationExperience getVisualizationExperience();
}
