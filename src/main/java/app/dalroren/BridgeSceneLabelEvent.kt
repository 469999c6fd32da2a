package app.dalroren

/** The label the bridge gives the scene at index of the visualizer componentID. */
data class BridgeSceneLabelEvent(val componentID: String, val index: Int, val label: String?)
