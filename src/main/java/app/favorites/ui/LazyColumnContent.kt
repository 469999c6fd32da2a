/*
 * Supplies the content of a lazy list as a function object that, when invoked on a LazyListScope,
 * adds a header item, an optional sign-in item, an optional location option panel and then the
 * favorites two to a row. Everything comes from constructor arguments. The compact flag picks the
 * header and turns off swatch actions. Callbacks and the shared colors state are passed straight
 * through to the row composables.
 */
package app.favorites.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.color.option.LocationOption
import app.colors.showDivider as Separator
import app.colors.showFavoriteColors as FavoritesRow
import app.colors.SignInContent
import app.experience.ExperienceLevel
import app.color.option.optionPanel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.scoring.SavedFavoritesModel
import app.theme.ColorDefaults
import kotlinx.coroutines.CoroutineScope

/**
 * Implements (LazyListScope) -> Unit so an instance can be given wherever a lazy list content
 * lambda is expected.
 */
@OptIn(ExperimentalMaterial3Api::class)
class LazyColumnContent(
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val sections: List<SavedFavoritesModel>,
    private val isCompact: Boolean,
    private val index: @Composable () -> Unit,
    private val count: Int,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val state: LocationOption,
    private val onItemClick: (LocationOption) -> Unit,
    private val scope: CoroutineScope,
    private val listState: SheetState,
    private val isEnabled: Boolean,
    private val modifier: ExperienceLevel,
    private val colors: MutableState<SavedFavoritesModel?>,
    private val onSelect: (SavedFavoritesModel) -> Unit,
    private val onDismiss: (SavedFavoritesModel) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Items are added in a fixed order, so the first favorites row sits at index 1, 2 or 3
     * depending on showHeader and showFooter.
     */
    override fun invoke(listScope: LazyListScope) {
        with(listScope) {
            item {
                if (isCompact) {
                    index()
                } else {
                    Column(Modifier.background(ColorDefaults.headerBackground, RectangleShape)) {
                        appBarTitle(count)
                        Separator(ColorDefaults.separator, 6f)
                    }
                }
            }
            if (showHeader) {
                item { SignInContent(onBack, onRefresh) }
            }
            if (showFooter) {
                // Showing the sheet is a suspend call, so the panel's callback launches it on
                // scope instead of calling it directly.
                item { optionPanel(PaddingValues(horizontal = 16.dp, vertical = 8.dp), state, onItemClick) { scope.launch { listState.show() } } }
            }
            // Favorites are shown two per row; the last row may hold only one.
            for (pair in sections.chunked(2)) {
                item {
                    // Chunks are never empty, so first() always has an item. Five favorites give
                    // three rows, and the last row passes null as its second item.
                    FavoritesRow(
                        pair.first(),
                        pair.getOrNull(1),
                        isEnabled,
                        modifier,
                        // The swatches' actions (add to cart; remove, while editing) are the saved
                        // colours screen's; a selector list only picks a colour.
                        !isCompact,
                        colors,
                        onSelect,
                        onDismiss
                    )
                }
            }
        }
    }
}
