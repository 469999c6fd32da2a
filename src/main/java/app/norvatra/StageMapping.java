/*
 * Builds a table from VisualizerStage ordinal to switch label once, at class load:
 * LOADER_VISUALIZER maps to 1, RECOMMENDATIONS to 2, and NO_RECOMMENDATIONS stays 0.
 */
package app.norvatra;

public abstract class StageMapping {
    public static final int[] $SwitchMap$recommendations$VisualizerStage;

    static {
        int[] arrn = new int[VisualizerStage.values().length];
        try {
            arrn[VisualizerStage.LOADER_VISUALIZER.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            arrn[VisualizerStage.RECOMMENDATIONS.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$recommendations$VisualizerStage = arrn;
    }
}
