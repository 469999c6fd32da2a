package photos

import android.graphics.Bitmap
import app.experience.VisualizationExperience
import repository.result.results

/** Takes in a photo the user picked or took: stores it as the user's photo. */
interface PhotoSource {
    /** Stores [placeholder] under the name [stream] (a new name when null), shown as [errorResId]; Success or the Failure. */
    suspend fun loadBitmap(placeholder: Bitmap, stream: String?, errorResId: VisualizationExperience): results
}
