/*
 * Lists the collections of one kind in a two-column grid of tiles. The kind comes from the
 * fragment's allCollectionsType argument, matched against ViewSceneType entry names, and is passed
 * to the view model's load whenever it changes. The grid draws the sections of the view model's
 * uiState. Its scroll state is handed to the fragment, and tapping a tile navigates to that
 * collection's group.
 */
package com.evdarex.diy.feature.collections.presentation.screen.groups.allcollections

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.checkout2.appScope
import app.colorfamily.ToCollectionGroup
import app.ui.action.CollectionTile
import collection2.CollectionViewModel
import collection2.ViewSceneType
import collection2.load
import org.koin.androidx.compose.koinViewModel

/**
 * The collections of the kind the fragment was opened for (allCollectionsType: ROOM, EXTERIOR or
 * COLLECTION, the default), as the collections' view model loads them, as browse tiles; a collection
 * opens its group.
 */
@Composable
fun AllCollectionsScreen(fragment: AllCollectionsFragment, composeView: ComposeView) {
    // The fragment is the view model store owner, so the loaded collections outlive recomposition
    // and last as long as the fragment.
    val viewModel = koinViewModel<CollectionViewModel>(viewModelStoreOwner = fragment, scope = appScope())
    // Without the argument, or with a name that matches no entry exactly, the kind falls back to
    // COLLECTION. The match is case-sensitive, so "room" would not match ROOM.
    val sceneType = fragment.arguments?.getString("allCollectionsType")
        ?.let { type -> ViewSceneType.entries.firstOrNull { it.name == type } } ?: ViewSceneType.COLLECTION
    LaunchedEffect(sceneType) { viewModel.load(sceneType) }
    val state by viewModel.uiState.collectAsState()
    val gridState = rememberLazyGridState()
    // Runs once per grid state and hands the fragment the state this grid scrolls with.
    LaunchedEffect(gridState) { fragment.scrollState.value = gridState }
    LazyVerticalGrid(GridCells.Fixed(2), state = gridState, modifier = Modifier.fillMaxSize()) {
        with(fragment) { showHeader(16f) }
        // Tiles are keyed by identifier, so two sections with the same identifier would throw when
        // the grid lays them out.
        items(state.sections, key = { it.identifier }) { collection ->
            CollectionTile(collection) {
                composeView.findNavController().navigate(ToCollectionGroup(it.identifier))
            }
        }
    }
}
