package com.evdarex.diy.feature.collections.presentation.screen.groups.allcollections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.colorfamily.ToCollectionGroup
import app.colors.data.ColorFamily
import app.colors2.ColorCollection
import app.colors2.Level3Position
import app.colors2.Level4Position
import colorservice.ColorService
import org.koin.compose.koinInject
import util.hexToColor

/**
 * Every collection of the kind the fragment was opened for (allCollectionsType ROOM: the rooms,
 * otherwise the colour collections), in their set order, each with a strip of its first colours.
 * A collection opens its group.
 */
@Composable
fun AllCollectionsScreen(fragment: AllCollectionsFragment, composeView: ComposeView) {
    val colorService = koinInject<ColorService>()
    val rooms = fragment.arguments?.getString("allCollectionsType") == "ROOM"
    val ranked = ColorCollection.all().mapNotNull { collection ->
        val rank = if (rooms) collection.attributes.filterIsInstance<Level4Position>().firstOrNull()?.value
        else collection.attributes.filterIsInstance<Level3Position>().firstOrNull()?.value
        rank?.let { collection.identifier to it }
    }.sortedBy { it.second }.map { it.first }
    val families by produceState(emptyList<Pair<ColorFamily, List<String>>>(), ranked) {
        value = colorService.fetchMissingFamilies(ranked)
            .sortedBy { ranked.indexOf(it.identifier) }
            .map { family -> family to colorService.fetchMissingDetails(family.colorIdentifiers.take(5)).map { it.hex } }
    }
    val gridState = rememberLazyGridState()
    LaunchedEffect(gridState) { fragment.scrollState.value = gridState }
    LazyVerticalGrid(GridCells.Fixed(2), state = gridState, modifier = Modifier.fillMaxSize()) {
        with(fragment) { showHeader(16f) }
        items(families, key = { it.first.identifier }) { (family, hexes) ->
            Column(
                Modifier.padding(8.dp).clickable {
                    composeView.findNavController().navigate(ToCollectionGroup(family.identifier))
                }
            ) {
                Row(Modifier.fillMaxWidth().height(48.dp)) {
                    hexes.forEach { Box(Modifier.weight(1f).height(48.dp).background(hexToColor(it))) }
                }
                Text(family.name, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}
