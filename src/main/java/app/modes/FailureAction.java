package app.modes;

import enumsupport.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import json.JsonEnum;
import json.JsonValue;

/**
 * Each constant carries the lowercase string it is written as on the wire.
 */
public enum FailureAction implements JsonEnum {
    ERROR("error"),
    SKIP("skip");

    public static final FailureActionCompanion Companion;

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

    @Override // json.JsonEnum
    public final JsonValue toWireValue() {
        // Serialized as jsonValue, not as the constant name.
        return JsonValue.Companion.fromString(this.jsonValue);
    }

    static {
        // This array sets the getEntries() order, matching declaration order.
        FailureAction[] failureActionArr = new FailureAction[]{ERROR, SKIP};
        entries$0 = EnumEntriesKt.enumEntries(failureActionArr);
        Companion = new FailureActionCompanion();
    }
}
