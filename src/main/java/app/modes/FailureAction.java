/*
 * Lists the two ways a failure can be handled, each tied to the lowercase string it is written as.
 * toJsonValue wraps that string through JsonValue, so the constant can go straight into JSON
 * output.
 */
package app.modes;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.JsonValue;

public enum FailureAction implements JsonSerializable {
    ERROR("error"),
    SKIP("skip");

    public static final FailureActionCompanion Companion;

    /**
     * A read-only list of the constants in declaration order. It is built once in the static block
     * and returned by getEntries.
     */
    private static final /* synthetic */ EnumEntries entries$0;
    private final String jsonValue;

    FailureAction(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static EnumEntries getEntries() {
        return entries$0;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }

    @Override // JsonSerializable
    public final JsonValue toJsonValue() {
        return JsonValue.Companion.wrap(this.jsonValue);
    }

    static {
        FailureAction[] failureActionArr = new FailureAction[]{ERROR, SKIP};
        entries$0 = EnumEntriesKt.enumEntries(failureActionArr);
        // The companion class declares no members.
        Companion = new FailureActionCompanion();
    }
}
