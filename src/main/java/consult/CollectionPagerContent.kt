/*
 * Renders one page or header body, picked by caseIndex, from the untyped items and state it was
 * built with. The four-argument invoke discards the scope and changed flags and hands the composer
 * to callComposable, whose block calls the composable invoke(page). Cases 0 and 2 draw an image
 * card from the page's entry with a shared corner state. Case 1 wraps a feature tile in a
 * clickable card, and every other index renders group tabs from a GroupState. The caller must pair
 * each caseIndex with matching items and state, or a cast throws ClassCastException.
 */
package consult

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.colors.showColorImageCard
import app.runtime.callComposable
import com.google.android.gms.internal.measurement.z3_2
import com.evdarex.diy.feature.collections.presentation.screen.groups.collection.CollectionGroupFragment
import features.FeaturePage
import app.collection.group.GroupState
import kotlin.enums.EnumEntries
import theme.AccentColor
import app.feature.tiles.FeatureTileModel
import tiles.HomeTile

// caseIndex selects which page or header body is rendered for the given items and state
internal class CollectionPagerContent(
    private val caseIndex: Int,
    private val items: Any?,
    private val state: Any?
) : (Any?, Int, Composer, Int) -> Unit {

    /** The page's content as a pager or a sticky header draws it: its scope, the page (or header's index), the composer. */
    override fun invoke(scope: Any?, page: Int, composer: Composer, changed: Int) = callComposable(composer) { this(page) }

    /**
     * Casts to generic types check only the raw type, so a list holding the wrong element type
     * fails when an element is read, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(page: Int) {
        when (caseIndex) {
            0 -> {
                // Each entry holds two resource ids in its first pair for the card's texts and a
                // drawable id in second; page must be within 0 until list.size, so page 1 reads
                // list[1].
                val list = items as List<Pair<Pair<Int, Int>, Int>>
                // A single MutableIntState is passed to every page's card, so they all share one
                // corner value.
                val roundedCorners = state as MutableIntState
                showColorImageCard(
                    list[page].first.first,
                    list[page].first.second,
                    painterResource(list[page].second),
                    roundedCorners,
                    AccentColor
                )
            }
            1 -> {
                val list = items as List<FeatureTileModel>
                val onTileClicked = state as (FeatureTileModel) -> Unit
                // The tile is read once so that the card's onClick closure and HomeTile both use
                // the same model.
                val tile = list[page]
                Card(
                    onClick = { onTileClicked(tile) },
                    shape = RoundedCornerShape(10),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    // HomeTile receives the same callback as the card.
                    HomeTile(tile, onTileClicked)
                }
            }
            2 -> {
                // The page number is used as the FeaturePage ordinal, so page 0 shows the first
                // enum entry.
                val list = items as EnumEntries<FeaturePage>
                val roundedCorners = state as MutableIntState
                // No colour argument is passed here, unlike case 0, so showColorImageCard's
                // default applies.
                showColorImageCard(
                    list[page].titleRes,
                    list[page].descriptionRes,
                    painterResource(list[page].imageRes),
                    roundedCorners
                )
            }
            else -> {
                // Any caseIndex other than 0, 1 or 2, including negative values, ends up in this
                // branch.
                val groupState = items as GroupState
                val fragment = state as CollectionGroupFragment
                // Tab names are passed in the map's key order. A null selectedTab is passed as
                // an empty string.
                z3_2.e(
                    groupState.tabDetails.keys.toList(),
                    groupState.selectedTab ?: "",
                    { group -> fragment.onGroupClicked(group) }
                )
            }
        }
    }
}
