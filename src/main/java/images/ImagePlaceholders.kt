package images

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.ComposableLambda
import app.theme.ImagePlaceholder

/** The images' loading placeholder (app/ui/components/PaymentSectionSlot.kt kind 3): a plain box of the placeholder colour where the image will show. */
object ImagePlaceholders {
    private val box: @Composable (Any?, Any?) -> Unit = { _, _ -> Box(Modifier.fillMaxSize().background(ImagePlaceholder)) }

    @JvmField
    val placeholder = ComposableLambda(0, box, true)
}
