package applets.bridge;

/**
 * Marker interface for native bridge implementations.
 */
public interface BridgeMarker {}
