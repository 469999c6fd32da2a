// Bridge for renamed Coil names that app/util3/AppHelpers.kt's applyTransformations reads: g_2 the image
// request, m its options, h_2 and i_2 the request's extras keys (a the transformations, d whether the
// image may become a bitmap, b the bitmap config); they hand on to Coil's own.
package e9

import coil3.Extras
import coil3.request.allowConversionToBitmap
import coil3.request.bitmapConfig
import coil3.request.transformations

typealias g_2 = coil3.request.ImageRequest

typealias m = coil3.request.Options

object h_2 {
    @JvmField val a = Extras.Key.transformations
    @JvmField val d = Extras.Key.allowConversionToBitmap
}

object i_2 {
    @JvmField val b = Extras.Key.bitmapConfig
}
