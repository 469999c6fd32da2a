package decoding

import android.graphics.Bitmap

/** Told when a decoded bitmap is ready, with the callback that asked for it. */
interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap, callback: BitmapCallback)
}
