package app.tasks;

import app.execution.ExecutionState;

public abstract class StateSwitchMap {
    // Ordinal lookup table for switches over ExecutionState.
    public static final int[] $SwitchMap$app$execution$ExecutionState;

    static {
        // Each listed constant gets a value from 1 to 6, and unlisted slots stay 0. Catching
        // NoSuchFieldError lets the table build even if a named constant is absent from the
        // ExecutionState loaded at run time.
        int[] is = new int[ExecutionState.values().length];
        try {
            is[ExecutionState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExecutionState.TRIGGERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExecutionState.PREPARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExecutionState.EXECUTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExecutionState.PAUSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExecutionState.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$execution$ExecutionState = is;
    }
}
