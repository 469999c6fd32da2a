/*
 * The three stages a visualizer can be in; RecommendationsCoroutine names screen views only for
 * the first two.
 */
package app.norvatra;

import kotlin.enums.EnumEntries;

public enum VisualizerStage {
    LOADER_VISUALIZER,
    RECOMMENDATIONS,
    NO_RECOMMENDATIONS;

    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
