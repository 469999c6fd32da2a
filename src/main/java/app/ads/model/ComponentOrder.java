/*
 * Names three orderings of header, media and body, each tied to a lowercase wire string that
 * getJsonValue wraps as JsonData; the entries list is built once from values().
 */
package app.ads.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import json.JsonData;
import json.JsonEnum;

public enum ComponentOrder implements JsonEnum {
    HEADER_MEDIA_BODY("header_media_body"),
    MEDIA_HEADER_BODY("media_header_body"),
    HEADER_BODY_MEDIA("header_body_media");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ComponentOrderCompanion Companion = new ComponentOrderCompanion();

    private final String json;

    ComponentOrder(String str) {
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
        // HEADER_BODY_MEDIA yields JsonData of "header_body_media", not of the constant name.
        return JsonData.Companion.of(this.json);
    }
}
