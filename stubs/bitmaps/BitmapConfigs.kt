// Stand-in for Coil's list of bitmap configs that transformations accept (internal to Coil) under the
// renamed name app/serial2/MultiHolder.kt checks.
package bitmaps

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmField
    val validTransformationConfigs: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
