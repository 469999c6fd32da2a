package com.evdarex.diy.feature.collections.presentation.screen.groups.allcollections

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.colorfamily.ToCollectionGroup
import collection2.CollectionViewModel
import collection2.ViewSceneType
import collection2.load
import org.koin.androidx.compose.koinViewModel

/**
 * The collections of the kind the fragment was opened for (allCollectionsType: ROOM, EXTERIOR or
 * COLLECTION, the default), as the collections' view model loads them; a collection opens its group.
 */
@Composable
fun AllCollectionsScreen(fragment: AllCollectionsFragment, composeView: ComposeView) {
    val viewModel = koinViewModel<CollectionViewModel>(viewModelStoreOwner = fragment)
    val sceneType = fragment.arguments?.getString("allCollectionsType")
        ?.let { type -> ViewSceneType.entries.firstOrNull { it.name == type } } ?: ViewSceneType.COLLECTION
    LaunchedEffect(sceneType) { viewModel.load(sceneType) }
    val state by viewModel.uiState.collectAsState()
    val gridState = rememberLazyGridState()
    LaunchedEffect(gridState) { fragment.scrollState.value = gridState }
    LazyVerticalGrid(GridCells.Fixed(2), state = gridState, modifier = Modifier.fillMaxSize()) {
        with(fragment) { showHeader(16f) }
        items(state.sections, key = { it.identifier }) { collection ->
            Column(
                Modifier.padding(8.dp).clickable {
                    composeView.findNavController().navigate(ToCollectionGroup(collection.identifier))
                }
            ) {
                collection.imageRes?.let {
                    Image(painterResource(it), null, Modifier.fillMaxWidth().aspectRatio(1f), contentScale = ContentScale.Crop)
                }
                Text(collection.name, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}
