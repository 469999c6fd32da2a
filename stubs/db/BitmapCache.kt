// Stand-in for an image library's in-memory bitmap cache (renamed in app/core2/ServiceHelper.kt):
// bitmaps by key, the least recently used dropped once their bytes pass the limit.
package db

import android.graphics.Bitmap
import android.util.LruCache

class CachedBitmap(@JvmField val bitmap: Bitmap, @JvmField val byteCount: Int)

class BitmapCache(maxSize: Int) : LruCache<String, CachedBitmap>(maxSize) {
    override fun sizeOf(key: String, value: CachedBitmap): Int = value.byteCount
}
