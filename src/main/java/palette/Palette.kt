package palette

import androidx.compose.ui.graphics.Color

/** Colours the form pieces share. */
object Palette {
    /** The background of a text-input dialog. */
    val defaultContainer: Color = Color.White
}
