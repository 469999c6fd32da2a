/*
 * Reads the stored user image, maps the scene kind to the interior or exterior experience, records
 * that experience in the store, and uploads the image under its file name for that experience. A
 * missing image, a failed upload or any non-cancellation exception becomes a Failure, and success
 * returns the chosen experience. Logging and the store update happen before the upload starts, so
 * they take place whether or not the upload succeeds.
 */
package app.dalroren

import app.events.EventRegistry
import app.experience.ExperienceStore
import app.experience.ExteriorExperience
import app.experience.InteriorExperience
import app.experience.VisualizationExperience
import app.imageloading.BitmapLoader2
import app.imageloading.RemoteDataSource
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import kotlin.coroutines.cancellation.CancellationException

/** Use case for uploading user images. */
class UserImageUploader(
    private val uploader: BitmapLoader2,
    private val userImageRepository: RemoteDataSource,
    private val stateHolder: ExperienceStore,
) : UploadTarget {

    /** Upload the stored user image for the given scene kind and return the experience it was uploaded as. */
    override suspend fun uploadUserImage(kind: SceneKind): Outcome<VisualizationExperience> {
        return try {
            // With no image, this returns Failure before any logging or store change.
            val userImage =
                userImageRepository.toResult().getOrNull()
                    ?: return Failure(Exception("No user image found"))

            val experience =
                when (kind) {
                    SceneKind.Interior -> InteriorExperience
                    SceneKind.Exterior -> ExteriorExperience
                }
            userImage.let {
                EventRegistry.eventBus.setTag(UserImageUploader::class.java.simpleName)
                EventRegistry.eventBus.log("uploaded user image is $experience")
                stateHolder.updateExperience(experience)

                val image = it.image
                val fileName = run {
                    // The file name is the part after the last slash: "dir/img.png" has its slash
                    // at 3, giving "img.png"; a path with no slash is used whole.
                    val lastSlashIndex = it.path.lastIndexOf("/")
                    if (lastSlashIndex != -1) {
                        it.path.substring(lastSlashIndex + 1, it.path.length)
                    } else it.path
                }

                // Only the upload's error is passed on; on success the caller gets the experience,
                // not the upload's own value.
                uploader.loadBitmap(image, fileName, experience).let {
                    when (it) {
                        is Failure -> Failure(it.error)
                        is Success -> Success(experience)
                    }
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the next catch would
            // turn coroutine cancellation into a Failure.
            throw e
        } catch (e: Exception) {
            // Any other exception thrown while reading, storing or uploading is returned as Failure
            // instead of being thrown.
            Failure(e)
        }
    }
}
