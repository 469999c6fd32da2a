package com.evdarex.diy.feature.findcolor.presentation.screen.search

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.findNavController
import app.colordetail.ColorUiModel
import app.colors.navigation.ToColorDetailDirections
import app.search.ColorSearchScreen
import app.search.SearchActionLambda
import app.search.SearchViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The search screen as app/colordetail/ScreenLambda.kt case 19 composes it for [SearchViewFragment],
 * until that merged file is in the build (README): the fragment's search view model, its resume and
 * pause actions (SearchActionLambda: the screen view, the snack bar cleared), ColorSearchScreen over
 * the state, back and a colour's tap going through [host]'s navigation.
 */
@Composable
fun SearchRoute(host: View) {
    val viewModel = koinViewModel<SearchViewModel>()
    val state by viewModel.uiState.collectAsState()
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { SearchActionLambda(viewModel, 0).invoke() }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { SearchActionLambda(viewModel, 1).invoke() }
    ColorSearchScreen(
        state,
        onSwatchDataClicked = {},
        navigateUp = { host.findNavController().navigateUp() },
        onTextChanged = viewModel::onQueryChanged,
        updateSearchStatus = viewModel::updateSearchStatus,
        navigateToColorDetail = {
            val color = it as ColorUiModel
            host.findNavController().navigate(ToColorDetailDirections(color.identifier, color.name))
        },
        expanded = state.showResults,
    )
}
