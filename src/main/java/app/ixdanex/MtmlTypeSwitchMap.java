/*
 * Builds a lookup table indexed by ModelManager.Task ordinal. Integrity detection maps to case 1,
 * app-event prediction to case 2, and every other task stays 0.
 */
package app.ixdanex;

import com.facebook.appevents.ml.ModelManager;

// Maps ModelTask ordinals to switch case indexes
public abstract class MtmlTypeSwitchMap {
    public static final int[] $SwitchMap$app$mtml$ModelTask;

    static {
        int[] ordinals = new int[ModelManager.Task.values().length];
        ordinals[ModelManager.Task.MTML_INTEGRITY_DETECT.ordinal()] = 1;
        ordinals[ModelManager.Task.MTML_APP_EVENT_PREDICTION.ordinal()] = 2;
        $SwitchMap$app$mtml$ModelTask = ordinals;
    }
}
