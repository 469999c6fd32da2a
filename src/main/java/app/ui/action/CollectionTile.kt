package app.ui.action

import androidx.compose.runtime.Composable
import collection.CollectionSectionDetails

/** A browse section's tile: the collection's picture over its name; a tap hands the collection on. */
@Composable
fun CollectionTile(collection: CollectionSectionDetails, onClick: (CollectionSectionDetails) -> Unit) {
    SectionHeader(collection.name, { onClick(collection) }) {
        CollectionThumbnail(collection.imageRes, collection.name)
    }
}
