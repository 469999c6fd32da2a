package app.ui.util3

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Takes every touch before the content under it sees it. */
fun Modifier.disableTouch(): Modifier = pointerInput(Unit) { awaitPointerEventScope { pointerEventLoop() } }
