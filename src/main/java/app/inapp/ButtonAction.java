/*
 * Two button actions, DEFAULT and ESCAPE, with a v10.b companion instance.
 */
package app.inapp;

import kotlin.enums.EnumEntries;

public enum ButtonAction {
    DEFAULT,
    ESCAPE;

    private static final EnumEntries<ButtonAction> $ENTRIES = g0.o_2.g(values());
    public static final v10.b Companion = new v10.b();
}
