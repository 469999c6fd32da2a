/*
 * Names four condition kinds, each tied to a fixed string. toJsonValue wraps that string, so a
 * kind serializes as that plain JSON string and not as an object.
 */
package app.messaging3;

import kotlin.enums.EnumEntriesKt;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.JsonValue;
import kotlin.enums.EnumEntries;

public enum ConditionType implements JsonSerializable {
    ATOMIC("atomic"),
    NOT("not"),
    AND("and"),
    OR("or");

    /**
     * Built once from values(), so getEntries returns the same entries in declaration order on
     * every call.
     */
    private static final EnumEntries<ConditionType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ConditionTypeCompanion Companion = new ConditionTypeCompanion();
    private final String jsonValue;

    ConditionType(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static EnumEntries<ConditionType> getEntries() {
        return ENTRIES;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }

    @Override
    public final JsonValue toJsonValue() {
        return JsonValue.Companion.wrap(this.jsonValue);
    }
}
