package com.evdarex.diy.feature.savedColors.presentation.favorites

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import app.checkout2.appScope
import app.colors.showViewModelContent
import app.favorites.ui.FavoritesViewModel
import app.favorites.ui.SavedColorsViewModel
import app.favorites.ui.favoritesScreen
import app.favorites.ui.menuState
import app.favorites.ui.toggleEditMode
import app.scoring.SavedFavoritesModel
import com.evdarex.diy.R
import favorites.FavoritesLoadState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The saved colours' tab: the fragment's menu button (edit the list, or finish editing) over the
 * first commit's saved-colours screen, which edits while the menu says so; the empty list's button
 * opens find a colour (by its link, from either tab's saved colours); a colour, or its sample button, opens the colour's details (where its sample
 * is chosen). The first commit's saved-colour snack bar (a colour saved or removed while the tab
 * shows) stands over it.
 */
@Composable
fun SavedColorsRoute(
    viewModel: SavedColorsViewModel,
    menuTopAppBar: @Composable (FavoritesLoadState, () -> Unit) -> Unit,
    onItemClick: (SavedFavoritesModel) -> Unit,
) {
    val menuViewModel: FavoritesViewModel = koinViewModel(scope = appScope())
    val menu by menuViewModel.menuState().collectAsState()
    val view = LocalView.current
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                menuTopAppBar(FavoritesLoadState(isLoaded = menu.iconIsVisible, isActive = menu.isInEditMode)) {
                    menuViewModel.toggleEditMode()
                }
            }
            favoritesScreen(
                viewModel = viewModel,
                listState = rememberLazyListState(),
                isSelectorVisible = menu.isInEditMode,
                titleRes = menu.titleRes,
                displayModeProvider = koinInject(scope = appScope()),
                showFavoritesMenu = { menuViewModel.toggleEditMode() },
                navigateToFindColor = { view.findNavController().navigate(Uri.parse(view.context.getString(R.string.find_color_link))) },
                onSwatchSelected = onItemClick,
                showSampleSelectorFor = onItemClick,
            )
        }
        showViewModelContent(viewModel = koinViewModel(scope = appScope()))
    }
}
