/*
 * Base for location options: it stores a string resource id for the display name and the
 * visualization experience the option stands for.
 */
package app.color.option;

import app.experience.VisualizationExperience;

public abstract class LocationOption {
    public final int nameRes;

    public final VisualizationExperience experience;

    public LocationOption(int nameRes, VisualizationExperience experience) {
        this.nameRes = nameRes;
        this.experience = experience;
    }
}
