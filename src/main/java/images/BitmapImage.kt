/*
 * Draws an Android bitmap as a Compose image scaled to fill its width with the aspect ratio kept;
 * with no content description, accessibility services treat it as decorative.
 */
package images

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

/** Shows [bitmap] across the width ([modifier] null: the full width). */
@Composable
fun BitmapImage(modifier: Modifier?, bitmap: Bitmap) {
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier ?: Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}
