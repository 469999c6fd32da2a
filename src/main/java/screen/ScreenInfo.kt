package screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import app.runtime.callComposable

/** The screen's width and height in dp. */
typealias ScreenSize = Size

/** The current screen's size (com/bumptech/glide/f_2.kt's image loader keeps its image within the width). */
object ScreenInfo {
    fun current(composer: Composer): ScreenSize = callComposable(composer) { ui.screenSize() }
}
