package app.ixdanex;

// Maps ModelTask ordinals to switch case indexes
public abstract class MtmlTypeSwitchMap {
    /**
     * Integrity detection maps to case 1 and app event prediction to case 2. Any other task reads
     * 0.
     */
    public static final int[] $SwitchMap$app$mtml$ModelTask;

    static {
        int[] ordinals = new int[ModelTask.values().length];
        ordinals[ModelTask.MTML_INTEGRITY_DETECT.ordinal()] = 1;
        ordinals[ModelTask.MTML_APP_EVENT_PREDICTION.ordinal()] = 2;
        $SwitchMap$app$mtml$ModelTask = ordinals;
    }
}
