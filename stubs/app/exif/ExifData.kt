package app.exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Bridge for a renamed library name: AndroidX ExifInterface read from a stream. */
class ExifData(input: InputStream) {
    private val exif = ExifInterface(input)

    fun getInt(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
