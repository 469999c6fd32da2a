// Bridge for renamed Coil members that app/util3/AppHelpers.kt's applyTransformations reads: an engine
// result's parts (w8.a_2) aside, a bitmap image's bitmap (a) and the options' context (a), size (b),
// scale (c) and precision (d); they hand on to Coil's own.
package app.util3

import android.content.Context
import coil3.BitmapImage
import coil3.request.Options
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size

internal val BitmapImage.a get() = bitmap
internal val Options.a: Context get() = context
internal val Options.b: Size get() = size
internal val Options.c: Scale get() = scale
internal val Options.d: Precision get() = precision
