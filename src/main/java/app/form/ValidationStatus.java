/*
 * Six form validation states, each serialized to JSON as its own lowercase string.
 */
package app.form;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.JsonValue;

public enum ValidationStatus implements JsonSerializable {
    VALID("valid"),
    INVALID("invalid"),
    ERROR("error"),
    VALIDATING("validating"),
    PENDING_VALIDATION("pending_validation"),
    SUBMITTED("submitted");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    ValidationStatus(String str) {
        this.type = str;
    }

    @Override
    public final JsonValue toJsonValue() {
        // Example: PENDING_VALIDATION becomes the JSON string "pending_validation"; the stored
        // type is wrapped, not the constant name.
        return JsonValue.Companion.wrap(this.type);
    }
}
