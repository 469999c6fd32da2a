// Bridge for renamed Coil names that app/util3/AppHelpers.kt's applyTransformations uses: h_2 the event
// listener, a_2 a bitmap image (a_2(bitmap) makes one), n_2 the request helpers (d a request's extra, e an
// option's extra, b an image as a drawable); they hand on to Coil's own.
package q8

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil3.BitmapImage
import coil3.Extras
import coil3.Image
import coil3.asDrawable
import coil3.asImage
import coil3.getExtra

typealias h_2 = coil3.EventListener

typealias a_2 = BitmapImage

fun a_2(bitmap: Bitmap): BitmapImage = bitmap.asImage()

object n_2 {
    @JvmStatic fun <T> d(request: coil3.request.ImageRequest, key: Extras.Key<T>): T = request.getExtra(key)

    @JvmStatic fun <T> e(options: coil3.request.Options, key: Extras.Key<T>): T = options.getExtra(key)

    @JvmStatic fun b(image: Image, resources: Resources): Drawable = image.asDrawable(resources)
}
