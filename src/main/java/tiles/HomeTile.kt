package tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.feature.tiles.FeatureTileModel

/** A feature tile (consult.CollectionPagerContent case 1): its picture across the width, tagged for automation; a tap hands the tile on. */
@Composable
fun HomeTile(tile: FeatureTileModel, onTileClicked: (FeatureTileModel) -> Unit) {
    Image(
        painterResource(tile.image),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().clickable { onTileClicked(tile) }.testTag(tile.automationTag),
        contentScale = ContentScale.FillWidth,
    )
}
