package com.evdarex.diy.feature.collections.presentation.screen.groups.collection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.collection.group.ToColorDetail

/** The collection the fragment loaded: its name over its colours; a colour opens its details. */
@Composable
fun CollectionGroupScreen(fragment: CollectionGroupFragment, composeView: ComposeView) {
    val state by fragment.viewModel.state.collectAsState()
    val listState = rememberLazyListState()
    val padding = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(listState) { fragment.scrollState.value = listState }
    Column(Modifier.fillMaxSize()) {
        Text(state.groupName, style = MaterialTheme.typography.headlineMedium, modifier = Modifier.padding(16.dp))
        Row(Modifier.fillMaxSize()) {
            with(fragment) {
                RenderEndItem(listState, state, { item ->
                    composeView.findNavController()
                        .navigate(ToColorDetail(item.identifier, "#%06X".format(item.color.toArgb() and 0xFFFFFF)))
                }, padding)
            }
        }
    }
}
