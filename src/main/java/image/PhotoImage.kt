package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/** The user's photo, whole, at the width it is given. */
@Composable
fun PhotoImage(bitmap: ImageBitmap, photoContentDescription: String, modifier: Modifier = Modifier) {
    Image(bitmap = bitmap, contentDescription = photoContentDescription, modifier = modifier, contentScale = ContentScale.FillWidth)
}
