package app.favorites.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Layout pieces DomainModuleLambda draws, for code that passes the composer itself. */
object ApiResultHandler {
    /** An empty box padded by [horizontal] and [vertical] dp: a gap in a layout. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun PaddingBox(horizontal: Float, vertical: Float, composer: Composer, changed: Int) {
        val box: @Composable () -> Unit = { Box(Modifier.padding(horizontal.dp, vertical.dp)) }
        (box as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
