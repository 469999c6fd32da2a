/*
 * Builds a table indexed by ProfileScreen ordinal: PersonDetails maps to 1, HomeDetails maps to 2,
 * and every other slot stays 0.
 */
package profile;

/**
 * Ordinal lookup table for switches over {@link DetailType}.
 */
public abstract class DetailTypeMappings {
    public static final int[] $SwitchMap$profile$DetailType;

    static {
        int[] mapping = new int[ProfileScreen.values().length];
        // A NoSuchFieldError is caught, so a missing constant leaves its slot at 0 and class setup
        // doesn't fail.
        try {
            mapping[ProfileScreen.PersonDetails.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileScreen.HomeDetails.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$profile$DetailType = mapping;
    }
}
