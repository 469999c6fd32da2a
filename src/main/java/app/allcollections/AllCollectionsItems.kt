package app.allcollections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.colorfamily.ToCollectionGroup
import app.runtime.callComposable
import app.ui.action.CollectionTile
import collection.CollectionSectionDetails

/** The all-collections grid's gap above or below its tiles, [height] dp high. */
class SpacerContent(val height: Int, val kind: Int) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) =
        callComposable(composer) { Spacer(Modifier.height(height.dp)) }
}

/** The all-collections grid's tile at an index: a collection of [groups]; it opens the collection's group. */
class GroupItemContent(val groups: List<CollectionSectionDetails>, val navController: NavController, val uiState: Any?) :
    (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) =
        callComposable(composer) {
            CollectionTile(groups[index]) { navController.navigate(ToCollectionGroup(it.identifier)) }
        }
}
