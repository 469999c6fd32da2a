package app.featureflags;

/**
 * Marker interface for visualizer callbacks
 */
public interface VisualizerCallbacks {
}
