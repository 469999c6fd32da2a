/*
 * Names two smoothing methods, Lsq2 and Impulse, which carry no values.
 */
package app.smoothing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SmoothingMethod {
    Lsq2,
    Impulse;


    private static final /* synthetic */ EnumEntries entries$0;

    static {
        // The entries list follows this array's order and is built once at class load.
        SmoothingMethod[] smoothingMethodArr = new SmoothingMethod[]{Lsq2, Impulse};
        entries$0 = EnumEntriesKt.enumEntries(smoothingMethodArr);
    }
}
