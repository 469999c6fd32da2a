/*
 * Defines two edit actions, ADD and DELETE; getEntries returns an entries list built once from
 * values() when the class loads.
 */
package app.action;

import enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EditAction {
    ADD,
    DELETE;
    
    private static final EnumEntries<EditAction> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    public static EnumEntries<EditAction> getEntries() {
        return $ENTRIES;
    }

    EditAction() {
    }

    public static final class Companion {
    }
}
