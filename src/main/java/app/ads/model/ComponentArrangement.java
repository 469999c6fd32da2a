/*
 * Names three orderings of header, media and body and serializes each through the imported
 * JsonSerializable interface by wrapping its lowercase wire string as a JsonValue; the strings
 * match ComponentOrder's, which produces JsonData instead.
 */
package app.ads.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.JsonSerializable;

public enum ComponentArrangement implements JsonSerializable {
    HEADER_MEDIA_BODY("header_media_body"),
    MEDIA_HEADER_BODY("media_header_body"),
    HEADER_BODY_MEDIA("header_body_media");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ComponentArrangementCompanion Companion = new ComponentArrangementCompanion();

    private final String json;

    ComponentArrangement(String str) {
        this.json = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJson() {
        return json;
    }

    @Override
    public final JsonValue toJsonValue() {
        // Wraps the wire string, so MEDIA_HEADER_BODY becomes "media_header_body".
        return JsonValue.Companion.wrap(this.json);
    }
}
