/*
 * Singleton location option named by R.string.interior and tied to InteriorExperience.INSTANCE.
 * equals accepts any Interior, hashCode returns one fixed constant, and toString gives the plain
 * name.
 */
package app.color.option;

import com.evdarex.diy.R;

import app.experience.InteriorExperience;
import app.experience.VisualizationExperience;

public final class Interior extends LocationOption {
    public static final Interior INSTANCE;

    static {
        Interior interior = new Interior(R.string.interior, InteriorExperience.INSTANCE);
        INSTANCE = interior;
    }

    /**
     * The constructor is public, so more instances can exist, yet equals and hashCode still treat
     * all of them as equal to INSTANCE.
     */
    public Interior(int nameRes, VisualizationExperience experience) {
        super(nameRes, experience);
    }

    @Override
    public final boolean equals(Object object) {
        boolean z;
        if (this == object) {
            return true;
        }
        z = object instanceof Interior;
        return z;
    }

    @Override
    public final int hashCode() {
        return 1867270925;
    }

    @Override
    public final String toString() {
        return "Interior";
    }
}
