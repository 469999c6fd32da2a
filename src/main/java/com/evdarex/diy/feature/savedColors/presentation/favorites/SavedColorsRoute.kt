package com.evdarex.diy.feature.savedColors.presentation.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import app.checkout2.appScope
import app.color.option.FilterInteractionLogger
import app.color.option.filterRow
import app.favorites.ui.FavoritesViewModel
import app.favorites.ui.ListLoadState
import app.favorites.ui.SavedColorsSuspendLambda
import app.favorites.ui.SavedColorsViewModel
import app.favorites.ui.State
import app.favorites.ui.menuState
import app.favorites.ui.toggleEditMode
import app.scoring.SavedFavoritesModel
import com.evdarex.diy.R
import components.PrimaryButton
import favorites.FavoritesLoadState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The saved colours' tab: its title and menu button (edit the list, or finish editing), the
 * availability filter, the saved colours (swatch, name and number; while editing, each with a
 * remove button that asks first), or a word that there are none yet, and the sign-in prompt and
 * card while the user is signed out. The list is read again each time the screen resumes.
 */
@Composable
fun SavedColorsRoute(
    viewModel: SavedColorsViewModel,
    menuTopAppBar: @Composable (FavoritesLoadState, () -> Unit) -> Unit,
    onItemClick: (SavedFavoritesModel) -> Unit,
) {
    val menuViewModel: FavoritesViewModel = koinViewModel(scope = appScope())
    val filter: FilterInteractionLogger = koinInject(scope = appScope())
    val state by viewModel.state.collectAsState()
    val menu by menuViewModel.menuState().collectAsState()
    val removal = remember { mutableStateOf<SavedFavoritesModel?>(null) }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.viewModelScope.launch { SavedColorsSuspendLambda(viewModel)(this) }
    }

    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(menu.titleRes),
                modifier = Modifier.weight(1f),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = TitleColor,
            )
            menuTopAppBar(FavoritesLoadState(isLoaded = menu.iconIsVisible, isActive = menu.isInEditMode)) {
                menuViewModel.toggleEditMode()
            }
        }
        if (state.showSignInPrompt) {
            SignInPrompt(
                onSignIn = { viewModel.viewModelScope.launch { viewModel.signIn() } },
                onDismiss = { viewModel.viewModelScope.launch { viewModel.dismissSignInPrompt() } },
            )
        } else if (state.showSignInCard) {
            SignInCard { viewModel.viewModelScope.launch { viewModel.signIn() } }
        }
        if (state.shouldShowAvailabilityFilter) {
            filterRow(PaddingValues(horizontal = 16.dp, vertical = 8.dp), state.selectedFilter, filter::logFilterSelection)
        }
        when (state.screenType) {
            ListLoadState.LOADING -> Unit
            ListLoadState.EMPTY -> NoSavedColors()
            ListLoadState.NONEMPTY -> SavedColorsList(state, menu.isInEditMode, onItemClick) { removal.value = it }
        }
    }

    removal.value?.let { color ->
        AlertDialog(
            onDismissRequest = { removal.value = null },
            text = { Text(stringResource(R.string.confirm_favorites_delete)) },
            confirmButton = {
                TextButton(onClick = {
                    removal.value = null
                    viewModel.viewModelScope.launch { viewModel.removeFavorite(color.swNumber) }
                }) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { removal.value = null }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}

@Composable
private fun SavedColorsList(state: State, isEditing: Boolean, onClick: (SavedFavoritesModel) -> Unit, onRemove: (SavedFavoritesModel) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(state.favorites, key = { it.swNumber }) { color ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The swatch in the colour itself, its name and number written in its label colour.
                Box(
                    Modifier.weight(1f).height(72.dp).background(color.color).clickable { onClick(color) }.padding(12.dp),
                    contentAlignment = Alignment.BottomStart,
                ) {
                    Column {
                        Text(color.name, color = color.labelColor, fontWeight = FontWeight.Bold)
                        Text(color.swNumber, color = color.labelColor, fontSize = 12.sp)
                    }
                }
                if (isEditing) {
                    IconButton(onClick = { onRemove(color) }) {
                        Icon(
                            painterResource(R.drawable.ic_clear),
                            contentDescription = stringResource(R.string.cd_remove_saved_color, color.name),
                            tint = TitleColor,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun NoSavedColors() {
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painterResource(R.drawable.ic_favorite_large), contentDescription = null, modifier = Modifier.size(64.dp), tint = TitleColor)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.favorites_empty_body_message), fontSize = 20.sp, fontWeight = FontWeight.Bold, color = TitleColor)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.favorites_empty_body_subtitle), color = BodyColor)
    }
}

/** Asks a signed-out user to sign in, until it is dismissed. */
@Composable
private fun SignInPrompt(onSignIn: () -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp).background(PromptColor).padding(16.dp)) {
        Text(stringResource(R.string.saved_colors_sign_in_card_title), fontWeight = FontWeight.Bold, color = TitleColor)
        Text(stringResource(R.string.saved_colors_sign_in_card_sub_title), color = BodyColor)
        Row(verticalAlignment = Alignment.CenterVertically) {
            PrimaryButton(stringResource(R.string.saved_colors_sign_in_card_cta), onClick = onSignIn)
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.onboarding_sign_in_dismiss)) }
        }
    }
}

/** The sign-in card a signed-out user keeps seeing once the prompt is dismissed. */
@Composable
private fun SignInCard(onSignIn: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.saved_colors_sign_in_prompt_title), modifier = Modifier.weight(1f), color = BodyColor)
        TextButton(onClick = onSignIn) { Text(stringResource(R.string.saved_colors_sign_in_prompt_cta)) }
    }
}

private val TitleColor = Color(0xFF2F2F30)
private val BodyColor = Color(0xFF5C5C5E)
private val PromptColor = Color(0xFFE8F0F8)
