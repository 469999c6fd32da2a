/*
 * Shows one collection group's colours. onCreateView reads the group identifier from the
 * navigation arguments, asks the Koin-provided SearchViewModel to load it, and then hosts
 * CollectionGroupScreen in a ComposeView. The screen calls back into the render helpers here,
 * which draw two weighted lazy columns sharing one row. Each column starts with a header spacer
 * sized from a padding state, followed by the colours in rows. onGroupClicked forwards tab
 * selection to the view model, and scrollState starts as null.
 */
package com.evdarex.diy.feature.collections.presentation.screen.groups.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.colors.showColorPair
import app.collection.group.CollectionGroupFragmentArgs
import app.collection.group.AllColorsFilterScreen
import app.collection.group.GroupState
import app.collection.group.SearchViewModel
import app.collection.group.SubcolorFilterScreen
import lazylist.AppLazyColumn
import model.ColorItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import scroll.ScrollStateHolder
import swatch.SwatchRow
import theme.AlternateBackground
import theme.DefaultBackground

class CollectionGroupFragment : BaseFragment(), ScrollStateHolder {

    internal val viewModel: SearchViewModel by viewModel()
    override val scrollState: MutableState<ScrollableState?> = mutableStateOf(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args: CollectionGroupFragmentArgs by navArgs()
        // A missing identifier becomes an empty string, so load runs on every view creation,
        // before any Compose content exists.
        viewModel.load(args.groupIdentifier ?: "")
        return ComposeView(requireContext()).apply {
            setContent {
                CollectionGroupScreen(
                    fragment = this@CollectionGroupFragment,
                    composeView = this@apply
                )
            }
        }
    }

    @Composable
    fun RowScope.RenderStartItem(
        listState: LazyListState,
        state: GroupState,
        navigateToColorDetail: (ColorItem) -> Unit,
        padding: State<Float>
    ) {
        // Both columns use weight(1f), so placed in the same row with RenderEndItem each takes
        // half the width. This start column uses the alternate background.
        AppLazyColumn(
            Modifier
                .weight(1f)
                .fillMaxSize()
                .background(AlternateBackground, RectangleShape),
            listState
        ) {
            // Both columns emit the same header and content, so their items line up row for row.
            // Only the background and the list state differ.
            showHeader(padding.value)
            item { RenderContent(state, navigateToColorDetail) }
        }
    }

    @Composable
    fun RowScope.RenderEndItem(
        listState: LazyListState,
        state: GroupState,
        navigateToColorDetail: (ColorItem) -> Unit,
        padding: State<Float>
    ) {
        // Mirrors RenderStartItem on DefaultBackground. Its own listState scrolls independently
        // unless the caller passes the same state to both columns.
        AppLazyColumn(
            Modifier
                .weight(1f)
                .fillMaxSize()
                .background(DefaultBackground, RectangleShape),
            listState
        ) {
            showHeader(padding.value)
            item { RenderContent(state, navigateToColorDetail) }
        }
    }

    // A colour family's filter screens show seven swatches per row, other groups two cards per row.
    @Composable
    fun RenderContent(
        state: GroupState,
        navigateToColorDetail: (ColorItem) -> Unit
    ) {
        when (state.screenState) {
            is AllColorsFilterScreen, is SubcolorFilterScreen -> {
                // For example, 15 colours chunk into swatch rows of 7, 7 and 1, and an empty list
                // produces no rows at all.
                state.colors
                    .chunked(size = 7)
                    .forEach { rowList ->
                        SwatchRow(rowList, navigateToColorDetail)
                    }
            }
            else -> {
                state.colors
                    .chunked(size = 2)
                    .forEach { rowList ->
                        val start = rowList.first()
                        // chunked never yields an empty chunk, so first() always finds an element.
                        // With an odd count such as 5 colours, the last chunk holds one colour,
                        // and end is null for that row.
                        val end = rowList.getOrNull(1)
                        showColorPair(start, end, navigateToColorDetail)
                    }
            }
        }
    }

    fun LazyListScope.showHeader(progress: Float) {
        // This is the list counterpart of the grid header: progress is used directly as a dp
        // height.
        item {
            Spacer(modifier = Modifier.height(progress.dp))
        }
    }

    /** A tab of the group's tab row was clicked (consult.CollectionPagerContent): its colours show. */
    fun onGroupClicked(group: String) = viewModel.selectTab(group)

    companion object {
        /** A spacer item of [height] dp between a lazy list's sections (the group's lists add them). */
        @JvmStatic
        fun addSpacer(scope: LazyListScope, height: Float) = scope.item { Spacer(Modifier.height(height.dp)) }
    }
}
