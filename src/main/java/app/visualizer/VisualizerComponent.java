/*
 * Four visualizer components, each carrying a fixed component name string that the constructor
 * sets and getComponentName reads back. $ENTRIES is built from values() in declaration order.
 */
package app.visualizer;

import enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Visualizer components with their component names
 */
public enum VisualizerComponent {
    REAL_COLOR("RealColor"),
    SCENE_VISUALIZER("SceneVisualizer"),
    LOADER_VISUALIZER("LoaderVisualizer"),
    VISUALIZER("Visualizer");

    private final String componentName;

    VisualizerComponent(String componentName) {
        this.componentName = componentName;
    }

    public final String getComponentName() {
        return componentName;
    }

    private static final EnumEntries<VisualizerComponent> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
