// Stand-in for a renamed image loader type (app/codec/PayloadHolder.kt saves what it gives): the bitmap
// stored under a key.
package render

import android.content.Context
import android.graphics.Bitmap

fun interface BitmapSource {
    fun getBitmap(context: Context, key: String): Bitmap
}
