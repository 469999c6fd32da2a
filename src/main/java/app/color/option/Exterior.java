/*
 * Singleton location option named by R.string.exterior and tied to ExteriorExperience.INSTANCE.
 * equals accepts any Exterior, hashCode returns one fixed constant, and toString gives the plain
 * name.
 */
package app.color.option;

import com.evdarex.diy.R;

import app.experience.ExteriorExperience;
import app.experience.VisualizationExperience;

public final class Exterior extends LocationOption {
    public static final Exterior INSTANCE;

    static {
        Exterior exterior = new Exterior(R.string.exterior, ExteriorExperience.INSTANCE);
        INSTANCE = exterior;
    }

    /**
     * The constructor is public, so more instances can exist, yet equals and hashCode still treat
     * all of them as equal to INSTANCE.
     */
    public Exterior(int nameRes, VisualizationExperience experience) {
        super(nameRes, experience);
    }

    @Override
    public final boolean equals(Object object) {
        boolean z;
        if (this == object) {
            return true;
        }
        z = object instanceof Exterior;
        return z;
    }

    @Override
    public final int hashCode() {
        return -523900901;
    }

    @Override
    public final String toString() {
        return "Exterior";
    }
}
