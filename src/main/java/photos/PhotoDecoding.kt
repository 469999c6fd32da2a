package photos

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.InputStream

/** The longest side a photo is decoded to: enough to show it and to sample its colours. */
private const val MAX_SIDE = 2048

/** Decodes the photo at [uri] (a picked image); null when it cannot be read. */
fun decodePhoto(contentResolver: ContentResolver, uri: Uri): Bitmap? = decodePhoto { contentResolver.openInputStream(uri) }

/** Decodes the photo in [file] (one the camera took); null when it cannot be read. */
fun decodePhoto(file: File): Bitmap? = decodePhoto { if (file.exists()) file.inputStream() else null }

/** Decodes a photo scaled down by a power of two until its longest side is at most [MAX_SIDE]. */
private fun decodePhoto(open: () -> InputStream?): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    (open() ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sampleSize = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    return open()?.use { BitmapFactory.decodeStream(it, null, options) }
}
