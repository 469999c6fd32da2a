/*
 * Builds a table once, at class initialisation, that maps ScheduleStatus ordinals to case numbers
 * 1 through 6, from IDLE to FINISHED, for switch statements to index.
 */
package app.tasks;

import app.scheduling.ScheduleStatus;

public abstract class StateSwitchMap {
    // Ordinal lookup table for switches over ExecutionState.
    public static final int[] $SwitchMap$app$execution$ExecutionState;

    static {
        // The array is sized by the runtime values() length, so any constant not listed below
        // keeps 0.
        int[] is = new int[ScheduleStatus.values().length];
        // Each assignment is guarded on its own, so a constant missing from the loaded
        // ScheduleStatus raises NoSuchFieldError, which skips only that entry and leaves it at 0.
        // For example, without PAUSED, FINISHED would still map to 6.
        try {
            is[ScheduleStatus.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScheduleStatus.TRIGGERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScheduleStatus.PREPARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScheduleStatus.EXECUTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScheduleStatus.PAUSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScheduleStatus.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$execution$ExecutionState = is;
    }
}
