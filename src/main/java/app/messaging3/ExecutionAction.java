/*
 * Names three actions, each tied to a fixed string that toJsonValue wraps, so an action serializes
 * as that plain string. ScoreConfigBuilder uses PENALIZE as its preset.
 */
package app.messaging3;

import kotlin.enums.EnumEntriesKt;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.JsonValue;
import kotlin.enums.EnumEntries;

public enum ExecutionAction implements JsonSerializable {
    CANCEL("cancel"),
    SKIP("skip"),
    PENALIZE("penalize");

    /**
     * Built once from values(), so getEntries returns the same entries in declaration order.
     */
    private static final EnumEntries<ExecutionAction> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ExecutionActionCompanion Companion = new ExecutionActionCompanion();
    private final String value;

    ExecutionAction(String value) {
        this.value = value;
    }

    public static EnumEntries<ExecutionAction> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final JsonValue toJsonValue() {
        return JsonValue.Companion.wrap(this.value);
    }
}
