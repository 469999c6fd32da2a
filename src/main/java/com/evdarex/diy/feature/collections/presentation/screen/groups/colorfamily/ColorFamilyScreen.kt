/*
 * Draws one colour family as a single scrolling list on the family's background colour. The view
 * model's uiStateFlow supplies everything. A header comes first, with the name, an optional image
 * and the featured colour. Up to two preview cards follow for the primary and secondary groups,
 * then one card for each colour entry, looked up among allSubgroups by identifier. Taps only
 * navigate: the featured colour opens its colour detail with its hex value, and any group card
 * opens that group's collection. The list's scroll state is handed to the fragment once.
 */
package com.evdarex.diy.feature.collections.presentation.screen.groups.colorfamily

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.colorfamily.HeaderedColorGrid
import app.colorfamily.ToCollectionGroup
import app.colorfamily.ToColorDetail
import app.colors.NamedItem
import app.forms2.formatColorNumber
import com.evdarex.diy.R

/**
 * The colour family [groupId]: its name and icon, its featured colour over [color], its first and second groups as
 * cards of their first colours (the state's capped previews), then its other groups as cards with their colours.
 * The featured colour opens its details, a group its collection (as the first commit's ColorFamilyClickAction hands
 * on the featured colour and the two groups' identifiers).
 */
@Composable
fun ColorFamilyScreen(fragment: ColorFamilyFragment, composeView: ComposeView, groupId: String, color: Color) {
    val state by fragment.viewModel.uiStateFlow.collectAsState()
    val listState = rememberLazyListState()
    LaunchedEffect(listState) { fragment.scrollState.value = listState }
    // Groups with an empty identifier are dropped, so an unset primary or secondary group gets no
    // card. For example, with only the primary group set, previews holds one pair.
    val previews = listOf(state.primaryGroup to state.primaryColors, state.secondaryGroup to state.secondaryColors)
        .filter { it.first.identifier.isNotEmpty() }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().background(color)) {
        // The header is keyed by groupId. All items share one key space, so groupId must differ
        // from every group identifier below.
        item(key = groupId) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(state.name, style = MaterialTheme.typography.headlineMedium)
                state.imageRes?.let {
                    Image(painterResource(it), stringResource(R.string.cd_browse_by_color_thumbnail, state.name), Modifier.size(64.dp))
                }
                // An empty identifier means there is no featured colour, so the row is left out.
                if (state.featuredColor.identifier.isNotEmpty()) {
                    ColorRow(state.featuredColor, Modifier.height(96.dp)) { composeView.openColor(it) }
                }
            }
        }
        // Preview cards and entry cards are both keyed by group identifier. An identifier that
        // appears in both lists would repeat a key and throw.
        items(previews, key = { it.first.identifier }) { (group, colors) ->
            Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                HeaderedColorGrid(group.name, color, group.description, colors) {
                    composeView.findNavController().navigate(ToCollectionGroup(group.identifier))
                }
            }
        }
        // Each entry is a pair of name and identifier, and the identifier is both the item key and
        // the subgroup to look up.
        items(state.colorEntries, key = { it.second }) { (name, identifier) ->
            val group = state.allSubgroups.firstOrNull { it.identifier == identifier }
            Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // An entry with no matching subgroup still gets a card with its name, an empty
                // description and no colours.
                HeaderedColorGrid(name, color, group?.description.orEmpty(), group?.allColors.orEmpty().map { it.color }) {
                    composeView.findNavController().navigate(ToCollectionGroup(identifier))
                }
            }
        }
    }
}

/**
 * A full-width, tappable band filled with the item's colour. Its text is drawn in the item's
 * textColor.
 */
@Composable
private fun ColorRow(item: NamedItem, modifier: Modifier, onClick: (NamedItem) -> Unit) {
    Box(modifier.fillMaxWidth().background(item.color).clickable { onClick(item) }.padding(16.dp)) {
        // The name and the number from formatColorNumber are separated by two spaces.
        Text("${item.name}  ${item.identifier.formatColorNumber()}", color = item.textColor)
    }
}

private fun ComposeView.openColor(item: NamedItem) {
    // The colour is passed as hex without alpha. toArgb gives a packed ARGB Int, the 0xFFFFFF mask
    // drops the alpha byte, and %06X pads to six upper-case digits, so 0xFF1A2B3C becomes
    // "#1A2B3C".
    findNavController().navigate(ToColorDetail(item.identifier, "#%06X".format(item.color.toArgb() and 0xFFFFFF)))
}
