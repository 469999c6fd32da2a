package bitmaps

import android.graphics.Bitmap

/** Makes the bitmaps a decoder draws into and takes them back once they are done with. */
interface BitmapPool {
    fun createArgbBitmap(width: Int, height: Int): Bitmap

    fun createBitmapWithConfig(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun recycleBitmap(bitmap: Bitmap)
}
