package calculator

import android.graphics.Bitmap

/** Works out the paint colours to recommend for a photo of a room. */
interface ColorCalculator {
    /** The recommended paint colours for [photo], the best match of the photo's main colour first. */
    suspend fun recommend(photo: Bitmap): List<RecommendedColor>
}
