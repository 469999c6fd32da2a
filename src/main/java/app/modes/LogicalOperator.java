/*
 * Lists the three ways conditions can be combined (or, and, chain), each paired with its lowercase
 * string. toWireValue turns that string into a JsonValue, so the constant is written as text
 * rather than by its Java name.
 */
package app.modes;

import enumsupport.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import json.JsonEnum;
import json.JsonValue;

public enum LogicalOperator implements JsonEnum {
    OR("or"),
    AND("and"),
    CHAIN("chain");

    public static final LogicalOperatorCompanion Companion;

    private static final /* synthetic */ EnumEntries entries$0;
    private final String value;

    LogicalOperator(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries$0;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // json.JsonEnum
    public final JsonValue toWireValue() {
        return JsonValue.Companion.fromString(this.value);
    }

    static {
        // This array's order fixes the order getEntries reports, so keep it matching the constant
        // declarations.
        LogicalOperator[] logicalOperatorArr = new LogicalOperator[]{OR, AND, CHAIN};
        entries$0 = EnumEntriesKt.enumEntries(logicalOperatorArr);
        Companion = new LogicalOperatorCompanion();
    }
}
