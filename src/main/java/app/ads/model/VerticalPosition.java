/*
 * Gives a top or bottom position, each stored with the lowercase string "top" or "bottom" that
 * getJsonValue wraps as JsonData for serialization.
 */
package app.ads.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import json.JsonData;
import json.JsonEnum;

public enum VerticalPosition implements JsonEnum {
    TOP("top"),
    BOTTOM("bottom");

    /**
     * Built once at class initialization from values(), so getEntries returns the same list on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final VerticalPositionCompanion Companion = new VerticalPositionCompanion();

    private final String json;

    VerticalPosition(String str) {
        this.json = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJson() {
        return json;
    }

    @Override
    public final JsonData getJsonValue() {
        return JsonData.Companion.of(this.json);
    }
}
