package app.experience

/** The experience shown for rooms inside the home; also the store's default. */
object InteriorExperience : VisualizationExperience() {
    override fun toString() = "Interior"
}

/** The experience shown for the outside of the home. */
object ExteriorExperience : VisualizationExperience() {
    override fun toString() = "Exterior"
}

/** No experience chosen yet; it never outranks a chosen one. */
object UnknownExperience : VisualizationExperience() {
    override fun toString() = "Unknown"
}
