package app.dalroren

import app.experience.VisualizationExperience
import repository.result.Outcome

/** Where the user's photo is uploaded for a scene of the visualizer. */
interface UploadTarget {
    /** Uploads the stored photo for a scene of [kind]; the experience it was uploaded as. */
    suspend fun uploadUserImage(kind: SceneKind): Outcome<VisualizationExperience>
}
