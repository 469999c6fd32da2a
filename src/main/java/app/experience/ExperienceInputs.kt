package app.experience

// The ExperienceStore's inputs, each an experience stamped with the time it was chosen.

/** The experience of the photo the user uploaded (the store's experienceFlow). */
data class ResolveLoginContinuation(
    private val experience: VisualizationExperience,
    private val time: Long,
) : ExperienceEvent() {
    override fun getTimestamp() = time

    override fun getVisualizationExperience() = experience
}

/** The experience a deep link or a screen asked for (the store's deepLinkFlow). */
data class WelcomeUserContinuation(
    private val experience: VisualizationExperience,
    private val time: Long,
) : ExperienceEvent() {
    override fun getTimestamp() = time

    override fun getVisualizationExperience() = experience
}

/** The experience of the colour collection last opened (the store's timestampFlow). */
data class ChannelRegistry(
    private val experience: VisualizationExperience,
    private val time: Long,
) : ExperienceEvent() {
    override fun getTimestamp() = time

    override fun getVisualizationExperience() = experience
}
