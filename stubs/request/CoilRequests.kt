// Bridge for renamed library names (app/serial2/MultiHolder.kt): Coil's image request and options, and
// the extras keys of a request's bitmap config, RGB 565 and hardware permissions and transformations.
package request

import coil3.Extras
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.transformations

typealias ImageRequest = coil3.request.ImageRequest
typealias Options = coil3.request.Options

object BitmapExtras {
    @JvmField val bitmapConfig = Extras.Key.bitmapConfig
    @JvmField val allowRgb565 = Extras.Key.allowRgb565
    @JvmField val allowHardware = Extras.Key.allowHardware
}

object TransformationExtras {
    @JvmField val transformations = Extras.Key.transformations
}
