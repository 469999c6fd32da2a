/*
 * Maps six ad format constants to the lowercase strings used for them in JSON and exposes each as
 * JsonData; the entries list is built once from values() when the class initializes.
 */
package app.ads.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import json.JsonData;
import json.JsonEnum;

public enum AdFormat implements JsonEnum {
    BANNER("banner"),
    CUSTOM("custom"),
    FULLSCREEN("fullscreen"),
    MODAL("modal"),
    HTML("html"),
    LAYOUT("layout");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final AdFormatCompanion Companion = new AdFormatCompanion();

    private final String json;

    AdFormat(String str) {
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
        // Wraps the stored wire string rather than name(), so BANNER becomes "banner".
        return JsonData.Companion.of(this.json);
    }
}
