/*
 * Holds one shared list of seven placeholder swatches, one for each ColorDefaults constant from
 * FIRST_SWATCH to SEVENTH_SWATCH in that order. Each has an empty name and otherwise identical
 * arguments.
 */
package app.scene;

import app.colors.BasicColorDetails;
import app.theme.ColorDefaults;

import collections.ArrayLists;

import java.util.List;

/** Default list of seven unnamed swatches. */
public abstract class DefaultSwatches {
    /**
     * Built once when the class is first loaded; every reader gets this same list instance.
     */
    public static final List defaultSwatches = ArrayLists.listOf(new BasicColorDetails[]{
            new BasicColorDetails("", ColorDefaults.FIRST_SWATCH, null, false, false, 0.0d, 60),
            new BasicColorDetails("", ColorDefaults.SECOND_SWATCH, null, false, false, 0.0d, 60),
            new BasicColorDetails("", ColorDefaults.THIRD_SWATCH, null, false, false, 0.0d, 60),
            new BasicColorDetails("", ColorDefaults.FOURTH_SWATCH, null, false, false, 0.0d, 60),
            new BasicColorDetails("", ColorDefaults.FIFTH_SWATCH, null, false, false, 0.0d, 60),
            new BasicColorDetails("", ColorDefaults.SIXTH_SWATCH, null, false, false, 0.0d, 60),
            new BasicColorDetails("", ColorDefaults.SEVENTH_SWATCH, null, false, false, 0.0d, 60)});
}
