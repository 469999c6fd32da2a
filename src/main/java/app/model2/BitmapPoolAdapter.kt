package app.model2

import android.graphics.Bitmap

/**
 * An [ObjectPool] adapter for [Bitmap]s. It allocates a single pixel wide
 * RGB_565 bitmap whose height is half the requested `size`, rounded up, and
 * recycles bitmaps when they are released.
 */
class BitmapPoolAdapter : ObjectPool<Bitmap> {
    override fun release(value: Bitmap) {
        value.recycle()
    }

    override fun get(size: Int): Bitmap {
        // Height is half of size, rounded up: size 5 gives 3 rows, size 4 gives 2.
        return Bitmap.createBitmap(
            /* width = */ 1,
            /* height = */ Math.ceil(size / 2.0).toInt(),
            /* config = */ Bitmap.Config.RGB_565
        )
    }
}
