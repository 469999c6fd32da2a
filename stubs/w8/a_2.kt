// Stand-in for a renamed Coil internal (its image engine's result, internal to Coil): the image a, whether
// it was sampled b, where it came from c and its disk cache key d, as app/util3/AppHelpers.kt's
// applyTransformations (Coil's transformation step) takes and returns it.
package w8

import coil3.Image
import coil3.decode.DataSource

class a_2(@JvmField val a: Image, @JvmField val b: Boolean, @JvmField val c: DataSource, @JvmField val d: String?)
