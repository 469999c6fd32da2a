package app.ixdanex;

// Maps ModelTask ordinals to switch case indexes
public abstract class EventTypeSwitchMap {
    /**
     * Uses the reverse order of MtmlTypeSwitchMap: event prediction is 1 and integrity detection
     * is 2. Other tasks read 0.
     */
    public static final int[] $SwitchMap$app$mtml$ModelTask;

    static {
        int[] ordinals = new int[ModelTask.values().length];
        ordinals[ModelTask.MTML_APP_EVENT_PREDICTION.ordinal()] = 1;
        ordinals[ModelTask.MTML_INTEGRITY_DETECT.ordinal()] = 2;
        $SwitchMap$app$mtml$ModelTask = ordinals;
    }
}
