/*
 * Renders two pieces of a color browsing list: a cart icon row that hands its item back through a
 * callback, and a section body whose look depends on the scene type held in observed state.
 * Neither function keeps state of its own, so the callers supply the item, the section details and
 * the State to read.
 */
package app.colors.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.colors.ColorActionEvent
import collection.CollectionSectionDetails
import app.collections.ViewSceneState
import app.ui.lambda.MaterialImage
import app.collections.ColorSceneFlags
import com.evdarex.diy.R

/**
 * Fills the row width and pushes the single icon to the end edge. Tapping the icon passes the same
 * item back to onSelect, and its accessibility label is built from the item's name.
 */
@Composable
fun ColorItemContent(item: ColorActionEvent,
    onSelect: (ColorActionEvent) -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth(), horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.add_to_cart),
            contentDescription = stringResource(
                R.string.cd_save_color_to_cart_icon, item.name
            ),
            modifier = Modifier.clickable { onSelect(item)},
            tint = item.tintColor()
        )
    }
}

/**
 * Reading viewSceneState.value here subscribes this composable to that state, so a change of scene
 * type recomposes it and switches the branch.
 */
@Composable
fun ColorItemContent2(details: CollectionSectionDetails, viewSceneState:
    State<ViewSceneState>) {
    val name = details.name
    val resource = details.imageRes
    val colors = details.colors
    when(viewSceneState.value.sceneType) {
        ColorSceneFlags.Swatches -> renderItems(5, colors)
        // Thumbnail and FullImage draw the same full-width, cropped image, and when imageRes is
        // null nothing is drawn for the section.
        ColorSceneFlags.Thumbnail -> {
            val modifier = Modifier
                .fillMaxWidth()
            if (null != resource) {
                MaterialImage(
                    painterResource(resource),
                    contentDescription = stringResource(
                        R.string.cd_browse_by_color_thumbnail,
                        name
                    ),
                    modifier,
                    contentScale = ContentScale.Crop
                )
            }
        }
        ColorSceneFlags.FullImage -> {
            val modifier = Modifier
                .fillMaxWidth()
            if (null != resource) {
                MaterialImage(
                    painterResource(resource),
                    contentDescription = stringResource(
                        R.string.cd_browse_by_color_thumbnail,
                        name
                    ),
                    modifier,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
