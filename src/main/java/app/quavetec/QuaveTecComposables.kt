package app.quavetec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.coroutines3.Composer
import app.feature.tiles.FeatureTile
import app.feature.tiles.LoadState
import app.runtime.callComposable
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest

/** The home carousel's composables, with the composer passed by hand. */
object QuaveTecComposables {
    /**
     * A carousel card's content (app/colordetail/ComposeContentLambda3.kt case 5): the tile's image,
     * cached under the tile's title (its address and last change), whose load state goes to [onStatus]
     * (the carousel drops a card whose image fails); a tap hands the tile to [onClick].
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun ItemContent(tile: FeatureTile, onClick: Function1<*, *>, onStatus: Function1<*, *>, composer: Composer, changed: Int) =
        callComposable(composer) { ItemContent(tile, onClick as (FeatureTile) -> Unit, onStatus as (LoadState) -> Unit) }
}

@Composable
private fun ItemContent(tile: FeatureTile, onClick: (FeatureTile) -> Unit, onStatus: (LoadState) -> Unit) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(tile.state.url)
        .memoryCacheKey(tile.title)
        .diskCacheKey(tile.title)
        .build()
    AsyncImage(
        model = request,
        contentDescription = tile.subtitle,
        modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable { onClick(tile) },
        contentScale = ContentScale.Crop,
        onState = { state ->
            when (state) {
                is AsyncImagePainter.State.Loading -> onStatus(LoadState.Loading)
                is AsyncImagePainter.State.Success -> onStatus(LoadState.Success)
                is AsyncImagePainter.State.Error -> onStatus(LoadState.Error)
                is AsyncImagePainter.State.Empty -> Unit
            }
        },
    )
}
