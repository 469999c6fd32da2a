/*
 * Lookup from each LogLevel ordinal to a switch case number. VERBOSE maps to 1 and so on up to
 * ERROR at 5, while NONE keeps the array's default of 0.
 */
package app.logging;

public abstract class LogLevelMapping {
    public static final int[] $SwitchMap$logging$LogLevel;

    static {
        int[] iArr = new int[LogLevel.values().length];
        iArr[LogLevel.VERBOSE.ordinal()] = 1;
        iArr[LogLevel.DEBUG.ordinal()] = 2;
        iArr[LogLevel.INFO.ordinal()] = 3;
        iArr[LogLevel.WARN.ordinal()] = 4;
        iArr[LogLevel.ERROR.ordinal()] = 5;
        $SwitchMap$logging$LogLevel = iArr;
    }
}
