// Bridge for an obfuscated name: coil's SubcomposeAsyncImageContent (g), the image as loaded, drawn in
// its scope with the composer passed by hand; the other values are the compiled defaults.
package ya

import androidx.compose.runtime.Composer
import app.runtime.callComposable
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(
        scope: SubcomposeAsyncImageScope, modifier: Any?, painter: Any?, contentDescription: Any?, alignment: Any?,
        alpha: Float, clipToBounds: Boolean, composer: Composer, changed: Int,
    ) = callComposable(composer) { scope.SubcomposeAsyncImageContent() }
}
