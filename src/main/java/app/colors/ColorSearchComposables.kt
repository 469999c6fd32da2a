package app.colors

import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.colordetail.ColorBarItem
import app.colordetail.ColorUiModel
import app.colordetail.FavoriteButton
import app.search.SearchPrompt
import app.search.SearchState
import app.search.SearchTextField

/** The colour search's grid, its swatches and the space below them. */
object ColorComposables {
    /** The colours in a grid of three columns ([columns] and [header] unset: the grid's defaults). */
    @Composable
    fun ColorGrid(
        colors: List<ColorUiModel>,
        columns: Int?,
        header: (@Composable () -> Unit)?,
        state: LazyGridState,
        item: @Composable (ColorUiModel) -> Unit,
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns ?: 3),
            state = state,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(horizontal = 8.dp),
        ) {
            if (header != null) {
                this.item(span = { GridItemSpan(maxLineSpan) }) { header() }
            }
            items(colors, key = { it.identifier }) { item(it) }
        }
    }

    /** A colour's swatch with its name and number: a tap opens the colour, a long press selects it. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ColorSwatchItem(color: ColorUiModel, onSwatchDataClicked: (Any?) -> Unit, onClick: (Any?) -> Unit) {
        Column(Modifier.combinedClickable(onLongClick = { onSwatchDataClicked(color) }) { onClick(color) }) {
            Box(
                Modifier.fillMaxWidth().aspectRatio(1f)
                    .background(Color(android.graphics.Color.parseColor(color.hex)), RoundedCornerShape(4.dp))
            )
            Text(color.name, Modifier.padding(top = 4.dp))
            Text(color.spacedIdentifier)
        }
    }

    /** The space a screen leaves below its content ([variant] 0: the bottom bar's height). */
    @Composable
    fun ScreenFooter(variant: Int) {
        Box(Modifier.height(if (variant == 0) 56.dp else 16.dp))
    }

    /** ColorComposables.kt's camera-or-gallery sheet, with the composer passed by hand (app/colordetail/ScreenLambda2.kt case 1). */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    fun showImageSourceDialog(state: androidx.compose.material3.SheetState, onDismiss: () -> Unit, toCamera: () -> Unit, toGallery: () -> Unit, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        app.runtime.callComposable(composer) { app.colors.showImageSourceDialog(state, onDismiss, toCamera, toGallery) }

    /** The selected colour's heart in a colour bar (app/colordetail/ComposeContentLambda3.kt case 0), in [contentColor]. */
    @JvmStatic
    fun selectedColorMarker(contentColor: Color, color: BasicColorDetails, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        app.runtime.callComposable(composer) { FavoriteButton(ColorBarItem(color.swNumber, color.name, color.color, contentColor)) }

    /** ColorComposables.kt's toColorModelFromColor, as the Java callers name it (app.colors.ActionThunk: a saved colour handed on). */
    @JvmStatic
    fun toColorModelFromColor(color: ColorActionEvent): BasicColorDetails = color.toColorModelFromColor()
}

/**
 * The colour search's top bar: while the search is open ([expanded]), the field (which hides the
 * keyboard while the results scroll, and reports its focus to [updateSearchStatus]); closed, the
 * prompt that opens it.
 */
@Composable
fun ColorSearchTopBarContent(
    state: SearchState,
    lazyGridState: LazyGridState,
    onTextChanged: (String) -> Unit,
    updateSearchStatus: (Any?) -> Unit,
    expanded: Boolean,
) {
    if (expanded) {
        SearchTextField(state.query, onTextChanged, lazyGridState.isScrollInProgress, { updateSearchStatus(it) }, expanded)
    } else {
        SearchPrompt { updateSearchStatus(true) }
    }
}
