/*
 * Says whether media sits on the left or the right, and turns each choice into JsonData holding
 * its wire string "media_left" or "media_right".
 */
package app.ads.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import json.JsonData;
import json.JsonEnum;

public enum MediaSide implements JsonEnum {
    MEDIA_LEFT("media_left"),
    MEDIA_RIGHT("media_right");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final MediaSideCompanion Companion = new MediaSideCompanion();

    private final String json;

    MediaSide(String str) {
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
        // Uses the stored string, so the output does not depend on the Java constant name.
        return JsonData.Companion.of(this.json);
    }
}
