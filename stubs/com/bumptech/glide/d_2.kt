// Bridge for an obfuscated name: M(id) paints a drawable resource (painterResource); e(modifier) is
// an empty Spacer that closes a column; a(url, overlays, bitmap, ...) draws a colour's image (the
// visualizer renderer, a plain stand-in here: the photo, else the stock image); j(event) runs on a
// lifecycle event (LifecycleEventEffect).
package com.bumptech.glide

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object d_2 {
    @Composable
    fun M(id: Int): Painter = painterResource(id)

    @Composable
    fun e(modifier: Modifier?) = Spacer(modifier ?: Modifier)

    /** A horizontally scrolling list (LazyRow). */
    @Composable
    fun g(
        modifier: Modifier,
        state: androidx.compose.foundation.lazy.LazyListState?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
    ) = androidx.compose.foundation.lazy.LazyRow(
        modifier = modifier,
        state = state ?: androidx.compose.foundation.lazy.rememberLazyListState(),
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        content = content,
    )

    @Composable
    fun a(imageUrl: String?, overlays: List<Any>, bitmap: android.graphics.Bitmap?, signature: String, imageLoader: coil3.ImageLoader, fill: Boolean) {
        val modifier = if (fill) Modifier.fillMaxSize() else Modifier
        if (bitmap != null) {
            androidx.compose.foundation.Image(bitmap.asImageBitmap(), null, modifier)
        } else if (imageUrl != null) {
            coil3.compose.AsyncImage(imageUrl, null, imageLoader, modifier)
        }
    }

    @Composable
    fun j(event: androidx.lifecycle.Lifecycle.Event, onEvent: () -> Unit) =
        androidx.lifecycle.compose.LifecycleEventEffect(event, onEvent = onEvent)
}
