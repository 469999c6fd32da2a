package com.evdarex.diy.feature.collections.presentation.screen.groups.collection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.checkout2.appScope
import app.collection.group.GroupScreenLambda
import app.collection.group.GroupState
import app.collection.group.ToColorDetail
import app.collections.ComposableLambda
import app.color.option.FilterInteractionLogger
import app.color.option.optionPanel
import app.favorites.ui.modalSheet
import kotlinx.coroutines.launch
import model.ColorItem
import org.koin.compose.koinInject

/** The group the fragment loaded, drawn by the fragment's GroupScreen; a colour opens its details. */
@Composable
fun CollectionGroupScreen(fragment: CollectionGroupFragment, composeView: ComposeView) {
    val state by fragment.viewModel.state.collectAsState()
    fragment.GroupScreen(state) { item ->
        item as ColorItem
        composeView.findNavController().navigate(ToColorDetail(item.identifier, "#%06X".format(item.color.toArgb() and 0xFFFFFF)))
    }
}

/**
 * The group's list, as GroupScreenLambda kind 0 builds it (its heading, measured into [headingHeight];
 * the tab row; the slot, here the paint availability filter where the group shows it; the colours).
 */
@Composable
fun CollectionGroupFragment.GroupScreen(state: GroupState, navigateToColorDetail: (Any?) -> Unit) {
    val listState = rememberLazyListState()
    val headingHeight = remember { mutableIntStateOf(0) }
    LaunchedEffect(listState) { scrollState.value = listState }
    val filter: @Composable () -> Unit = { if (state.showFilter) AvailabilityFilter() }
    LazyColumn(state = listState) {
        GroupScreenLambda(this@GroupScreen, state, headingHeight, ComposableLambda(0, filter, true), navigateToColorDetail, 0)(this)
    }
}

/** The paint availability filter as the saved colours show it: its options, and its info in a sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AvailabilityFilter() {
    val filters: FilterInteractionLogger = koinInject(scope = appScope())
    val filter by filters.state.collectAsState()
    val sheet = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    optionPanel(PaddingValues(horizontal = 16.dp, vertical = 8.dp), filter.selectedFilterType, filters::logFilterSelection) {
        scope.launch { sheet.show() }
    }
    modalSheet(sheet) { scope.launch { sheet.hide() } }
}
