/*
 * Builds three static lookup tables that turn the ordinal of an ExecutionType, ReadyResult or
 * ExecutionResult constant into a small case number counting from 1. Each table is sized to its
 * enum's values() length, so any constant not listed keeps the default 0. Every assignment sits in
 * its own try block that swallows NoSuchFieldError, so a constant absent at run time leaves its
 * slot at 0 instead of failing class initialization.
 */
package app.automation;

import triggers.ExecutionType;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$triggers$ExecutionType;
    public static final int[] $SwitchMap$app$automation$ReadyResult;
    public static final int[] $SwitchMap$app$automation$ExecutionResult;

    static {
        // Example: if EXECUTION has ordinal 0, iArr[0] becomes 2, and a lookup by
        // EXECUTION.ordinal() yields case 2.
        int[] iArr = new int[ExecutionType.values().length];
        try {
            iArr[ExecutionType.DELAY_CANCELLATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ExecutionType.EXECUTION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$triggers$ExecutionType = iArr;
        int[] iArr2 = new int[ReadyResult.values().length];
        try {
            iArr2[ReadyResult.READY.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[ReadyResult.INVALIDATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[ReadyResult.NOT_READY.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[ReadyResult.SKIP.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$app$automation$ReadyResult = iArr2;
        int[] iArr3 = new int[ExecutionResult.values().length];
        try {
            iArr3[ExecutionResult.CANCEL.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr3[ExecutionResult.FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr3[ExecutionResult.RETRY.ordinal()] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$app$automation$ExecutionResult = iArr3;
    }
}
