/*
 * Two experience tiers, FULL and LITE, which ExperienceResolver picks from the locale's country.
 */
package app.experience;

import kotlin.enums.EnumEntries;

public enum ExperienceLevel {
    FULL,
    LITE;

    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
