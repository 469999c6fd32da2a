package features

/** A feature as the flow adapter lists it (SuspendMapper case 20): shown when enabled and visible. */
data class FeatureItem(val name: String, val enabled: Boolean, val visible: Boolean)
