/*
 * Two outcomes an animation can end with: reaching a bound or finishing.
 */
package app.animation2;

import kotlin.enums.EnumEntries;

public enum AnimationStatus {
    BoundReached,
    Finished;

    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
