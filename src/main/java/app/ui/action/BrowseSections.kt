/*
 * Builds the browse screen's collection sections as Compose UI. Each public section function turns
 * a list of CollectionSectionDetails into composable tile lambdas and picks a header. It hands
 * both, with a title resource, to ColorCollectionGrid, which wraps them in a section Card and
 * delegates layout to CollectionCard, where the header is drawn after the items. ColorsSection
 * passes an empty header and routes clicks by whether a collection has colors. The other three
 * sections differ only in title and use ViewAllCollectionsButton as the header.
 * CollectionThumbnail and SectionHeader are standalone building blocks for square images and
 * clickable labelled cards.
 */
package app.ui.action

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import collection.CollectionSectionDetails
import com.evdarex.diy.R
import app.forms.noRippleClickable
import app.theme.AppTypography
import theme.CtaCardBackground
import theme.SectionCardBackground
import theme.ThumbnailBackground

/**
 * Empty header for ColorsSection, so that section shows only its tiles with no call-to-action
 * after them.
 */
private val placeholderContent: @Composable () -> Unit = {}

@Composable
fun ColorsSection(
    colors: List<CollectionSectionDetails>,
    onColorClick: (CollectionSectionDetails) -> Unit,
    onEmptyClick: (CollectionSectionDetails) -> Unit
) {
    // Chooses each tile's click callback up front: a collection whose colors list is non-empty
    // calls onColorClick, and an empty one calls onEmptyClick. For example, a collection with zero
    // colors is still shown, but tapping it goes to onEmptyClick.
    val items = colors
        .map { collection ->
            val item: @Composable () -> Unit =
                if (collection.colors.isNotEmpty()) {
                    { CollectionTile(collection, onColorClick) }
                } else {
                    { CollectionTile(collection, onEmptyClick) }
                }
            // The explicit composable type on item lets both if branches be composable lambdas.
            item
        }
    ColorCollectionGrid(R.string.browse_colors_label, placeholderContent, items)
}

@Composable
fun ExteriorsSection(
    colors: List<CollectionSectionDetails>,
    onColorClick: (CollectionSectionDetails) -> Unit,
    onCTAClicked: () -> Unit
) {
    val header: @Composable () -> Unit = { ViewAllCollectionsButton(onCTAClicked = onCTAClicked) }
    // Explicit type arguments make the mapped lambdas @Composable, which the CollectionTile calls
    // need, and the order of the input list is kept.
    val items = colors.map<CollectionSectionDetails, @Composable () -> Unit> { collection ->
        { CollectionTile(collection, onColorClick) }
    }
    ColorCollectionGrid(
        labelRes = R.string.browse_exteriors_label,
        header = header,
        items = items
    )
}

@Composable
fun ColorByRoomSection(
    colors: List<CollectionSectionDetails>,
    onColorClick: (CollectionSectionDetails) -> Unit,
    onCTAClicked: () -> Unit
) {
    val header: @Composable () -> Unit = { ViewAllCollectionsButton(onCTAClicked = onCTAClicked) }
    val items = colors.map<CollectionSectionDetails, @Composable () -> Unit> { collection ->
        { CollectionTile(collection, onColorClick) }
    }
    ColorCollectionGrid(
        labelRes = R.string.color_by_room_label,
        header = header,
        items = items
    )
}

@Composable
fun ColorCollectionsSection(
    collections: List<CollectionSectionDetails>,
    onCollectionClick: (CollectionSectionDetails) -> Unit,
    onCTAClicked: () -> Unit
) {
    val header: @Composable () -> Unit = { ViewAllCollectionsButton(onCTAClicked = onCTAClicked) }
    val items = collections.map<CollectionSectionDetails, @Composable () -> Unit> { collection ->
        { CollectionTile(collection, onCollectionClick) }
    }
    ColorCollectionGrid(
        labelRes = R.string.color_collections_label,
        header = header,
        items = items
    )
}

@Composable
fun CollectionThumbnail(colorIndex: Int?, collectionName: String) {
    // aspectRatio(1f) keeps the thumbnail square, so the background still fills a square slot when
    // no image is drawn.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(ThumbnailBackground, RectangleShape)
    ) {
        // A null colorIndex draws nothing over the background. Otherwise it is used as a drawable
        // resource id, and collectionName is formatted into the content description.
        colorIndex?.let {
            Image(
                painter = painterResource(it),
                contentDescription = stringResource(R.string.cd_browse_by_color_thumbnail, collectionName),
                modifier = Modifier.matchParentSize()
            )
        }
    }
}

@Composable
fun ViewAllCollectionsButton(
    @StringRes labelRes: Int = R.string.view_all_color_collections_cta_label,
    onCTAClicked: () -> Unit
) {
    // clip is applied before clickable so the click indication stays within the 8dp rounded
    // corners, matching the card shape.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onCTAClicked() },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = CtaCardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        CollectionNameLabel(labelRes)
    }
}

@Composable
fun ColorCollectionGrid(
    @StringRes labelRes: Int,
    header: @Composable () -> Unit,
    items: List<@Composable () -> Unit>
) {
    // animateContentSize animates the card's size when its content changes size, such as when the
    // items list grows.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = SectionCardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        CollectionCard(labelRes, items, header)
    }
}

@Composable
fun SectionHeader(text: String, onClick: () -> Unit, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 6.dp)
            .padding(bottom = 12.dp)
    ) {
        // The card and the text below both call onClick, so either one acts as the touch target;
        // the text uses noRippleClickable rather than clickable.
        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .padding(bottom = 8.dp)
                .shadow(2.dp, RoundedCornerShape(8.dp))
                .clickable { onClick() },
            shape = RoundedCornerShape(8.dp)
        ) {
            content()
        }
        Text(
            text = text,
            modifier = Modifier.noRippleClickable { onClick() },
            style = AppTypography.bodyMedium.copy(fontSize = 14.sp)
        )
    }
}
