/*
 * Lists four permission states; $ENTRIES is built once from values().
 */
package app.color2;

import kotlin.enums.EnumEntries;

public enum PermissionState {
    None,
    Granted,
    NeedsRationale,
    Denied;

    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
