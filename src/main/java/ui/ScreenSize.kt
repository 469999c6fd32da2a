package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalConfiguration

/** The screen's width and height, in dp. */
@Composable
fun screenSize(): Size {
    val configuration = LocalConfiguration.current
    return Size(configuration.screenWidthDp.toFloat(), configuration.screenHeightDp.toFloat())
}
