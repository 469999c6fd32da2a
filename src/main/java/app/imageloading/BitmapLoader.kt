/*
 * Loads the user's image as a bitmap on the IO dispatcher and wraps the result in Success or
 * Failure.
 */
package app.imageloading

import android.graphics.Bitmap
import app.experience.VisualizationExperience
import app.userimage.UserImageRepository
import app.userimage.UserImageSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.result.Failure
import repository.result.Success
import repository.result.results
import sql.ModelStringUtils

class BitmapLoader(private val source: UserImageSource) : BitmapLoader2 {
    override suspend fun loadBitmap(
        placeholder: Bitmap,
        stream: String?,
        errorResId: VisualizationExperience,
    ): results =
        try {
            // A source that is not a UserImageRepository throws ClassCastException here, which the
            // catch below turns into Failure.
            val d = source as UserImageRepository

            withContext(Dispatchers.IO) {
                // The current image path may be null, and when no stream is given a generated id
                // is used instead.
                BitmapCoroutine(
                    uri = d.imagePathFlow.value?.path,
                    data = d,
                    contentDescription = placeholder,
                    layoutDirection = stream ?: ModelStringUtils.generateId("toString(...)"),
                    data2 = errorResId,
                )
            }
            Success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels rather than
            // reporting Failure.
            throw e
        } catch (e: Exception) {
            Failure(e)
        }
}
