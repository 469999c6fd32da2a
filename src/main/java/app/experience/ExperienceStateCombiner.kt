package app.experience

import kotlin.coroutines.Continuation

/**
 * Combines the ExperienceStore's inputs into the experience the app shows. The uploaded photo's
 * experience (the last input) comes first when it is known; otherwise the most recent known one of
 * the others wins (the first listed on equal timestamps), and with none known it is Interior.
 */
class ExperienceStateCombiner(
    store: ExperienceStore,
    completion: Continuation<*>?,
) : suspend (ExperienceEvent, ExperienceEvent, ExperienceEvent, ExperienceEvent, ExperienceEvent) -> VisualizationExperience {
    override suspend fun invoke(
        deepLink: ExperienceEvent,
        paintFilter: ExperienceEvent,
        collection: ExperienceEvent,
        last: ExperienceEvent,
        uploadedImage: ExperienceEvent,
    ): VisualizationExperience {
        if (uploadedImage.visualizationExperience != UnknownExperience) {
            return uploadedImage.visualizationExperience
        }
        return listOf(deepLink, paintFilter, collection, last)
            .filter { it.visualizationExperience != UnknownExperience }
            .maxByOrNull { it.timestamp }
            ?.visualizationExperience
            ?: InteriorExperience
    }
}
