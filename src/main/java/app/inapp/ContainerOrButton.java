/*
 * Two node kinds, BUTTON and CONTAINER. ButtonSwitchMap maps their ordinals to switch labels.
 */
package app.inapp;

import kotlin.enums.EnumEntries;

public enum ContainerOrButton {
    BUTTON,
    CONTAINER;

    private static final EnumEntries<ContainerOrButton> $ENTRIES = g0.o_2.g(values());
    public static final ContainerOrButtonHolder Companion = new ContainerOrButtonHolder();
}
