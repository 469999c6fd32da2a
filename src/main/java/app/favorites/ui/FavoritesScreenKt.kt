/*
 * Renders the saved-favorite-colors screen with Jetpack Compose, along with a compact
 * selector-list variant. favoritesScreen collects the view model's state and uses its screenType
 * to show an empty body, the favorites list, or nothing while loading, plus an optional bottom
 * call-to-action from emptyOrNonEmptyBody. favoritesContent is shared by both entry points. It
 * owns a remembered removal request and a modal sheet state, hands both to LazyColumnContent to
 * build the rows, and reacts to them with a delete confirmation dialog and the exterior-colors
 * info sheet. Removals and resume work are launched in the view model's own scope, and filter
 * changes go to its dataSource.
 */
package app.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import buttons.OutlinedIconButton
import buttons.PrimaryButton
import com.evdarex.diy.R
import components.AppDivider
import dialogs.ConfirmationDialog
import app.experience.ExperienceLevel as FavoritesDisplayMode
import app.experience.ExperienceResolver as FavoritesDisplayModeProvider
import app.signin.savedColorsSignInCardContent
import app.scoring.SavedFavoritesModel as FavoriteColorItem
import app.color.option.Exterior
import app.color.option.Interior
import app.color.option.LocationOption as ColorFilterType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.theme.AppTypography
import theme.Background
import theme.BodyText
import theme.IconTint
import theme.InfoText
import theme.LabelBackground
import theme.ScreenBackground
import theme.TitleText

/**
 * Shows at most one bottom button, and nothing at all when isLoggedIn is false. The first branch
 * wins: with authHeaderEnabled true the primary button appears whatever favoritesMenuEnabled is.
 * Example: isLoggedIn true, authHeaderEnabled false, favoritesMenuEnabled false and favoriteCount
 * 3 give the outlined button whose label is the plural form chosen for 3.
 */
@Composable
fun emptyOrNonEmptyBody(
    isLoggedIn: Boolean,
    authHeaderEnabled: Boolean,
    favoritesMenuEnabled: Boolean,
    favoriteCount: Int,
    openCategoryScreen: () -> Unit,
    showFavoritesMenu: () -> Unit,
) {
    if (authHeaderEnabled && isLoggedIn) {
        Box(
            modifier = Modifier
                .background(Background)
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            PrimaryButton(
                text = stringResource(R.string.favorites_empty_body_cta),
                onClick = openCategoryScreen
            )
        }
    } else if (!favoritesMenuEnabled && isLoggedIn) {
        Box(
            modifier = Modifier
                .background(Background)
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // getQuantityString picks the plural form from favoriteCount; no format arguments are
            // passed with it.
            OutlinedIconButton(
                modifier = Modifier.padding(16.dp),
                text = LocalResources.current.getQuantityString(
                    R.plurals.favorites_non_empty_body_cta,
                    favoriteCount
                ),
                icon = painterResource(R.drawable.ic_paint_brush_outline),
                onClick = showFavoritesMenu
            )
        }
    }
}

/**
 * Declared on ColumnScope so the scrolling body can take weight(1f) and fill whatever height the
 * parent Column leaves below the title and divider.
 */
@Composable
fun ColumnScope.emptyBody(
    categoryScreenIsEnabled: Boolean,
    openCategoryScreen: () -> Unit
) {
    appBarTitle()
    AppDivider(Background, 8.dp)
    // verticalScroll keeps the image and texts reachable when they are taller than the weighted
    // space; when they fit, Arrangement.Center centers them vertically.
    Column(
        modifier = Modifier
            .weight(1f)
            .background(Background)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(8.dp))
        // A null contentDescription marks the illustration as decorative for accessibility
        // services.
        Image(
            painterResource(R.drawable.ic_favorite_large),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.favorites_empty_body_message),
            style = AppTypography.displayLarge.copy(
                color = BodyText,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.75).sp,
                lineHeight = 28.sp
            )
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.favorites_empty_body_subtitle),
            style = AppTypography.displaySmall.copy(
                color = BodyText,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            )
        )
        // In favoritesScreen this flag comes from uiState.showSignInCard, so the card is added
        // under the subtitle only while the state asks for it.
        if (categoryScreenIsEnabled) {
            Spacer(Modifier.height(1.dp))
            // savedColorsSignInCardContent returns a composable lambda built around
            // openCategoryScreen, and the trailing () invokes it inside this Column.
            savedColorsSignInCardContent(openCategoryScreen)()
        }
    }
}

/**
 * The sheet is composed only while modalSheetState reports it visible, so it appears only after
 * the caller shows that state. Dismissal by drag or outside tap goes through cancel. The empty
 * dragHandle and zero insets leave spacing to exteriorColorsInfo, which adds its own navigation
 * bar padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun modalSheet(
    modalSheetState: SheetState,
    cancel: () -> Unit
) {
    if (modalSheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = { cancel() },
            modifier = Modifier.wrapContentHeight(),
            sheetState = modalSheetState,
            containerColor = Color.White,
            dragHandle = { },
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            content = {
                exteriorColorsInfo(cancel)
            }
        )
    }
}

/**
 * The close icon calls the same cancel action that modalSheet uses for dismiss requests, so both
 * paths close the sheet the same way.
 */
@Composable
fun exteriorColorsInfo(
    cancelAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 20.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.ic_clear),
                contentDescription = "close",
                modifier = Modifier.clickable(onClick = { cancelAction() })
            )
        }
        // mergeDescendants together with heading() makes accessibility services treat the title
        // and body text as one heading node.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    heading()
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.exterior_colors_info_title),
                textAlign = TextAlign.Center,
                style = AppTypography.displayLarge.copy(
                    color = InfoText,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.03).sp,
                    lineHeight = 28.sp
                )
            )
            Spacer(Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.exterior_colors_info_body),
                modifier = Modifier.padding(horizontal = 12.dp),
                style = AppTypography.bodyMedium.copy(
                    color = InfoText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.02).sp,
                    lineHeight = 22.sp
                )
            )
        }
    }
}

/**
 * Ties the favorites UI to SavedColorsViewModel and the display-mode provider, both injected with
 * Koin by default. The list scroll state and the navigation callbacks come from the caller.
 */
@Composable
fun favoritesScreen(
    viewModel: SavedColorsViewModel = koinViewModel(),
    listState: LazyListState,
    isSelectorVisible: Boolean,
    titleRes: Int,
    displayModeProvider: FavoritesDisplayModeProvider = koinInject(),
    showFavoritesMenu: () -> Unit,
    navigateToFindColor: () -> Unit,
    onSwatchSelected: (FavoriteColorItem) -> Unit,
    showSampleSelectorFor: (FavoriteColorItem) -> Unit
) {
    // Runs each time the lifecycle reaches ON_RESUME, including the first resume. The work is
    // launched in viewModelScope rather than a composition scope, so leaving the screen does not
    // cancel it.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.viewModelScope.launch { SavedColorsSuspendLambda(viewModel)(this) }
    }

    // Keyed on Unit, so onDispose runs once, when favoritesScreen leaves composition; the action
    // is built with the same arguments as dismissPrompt below.
    DisposableEffect(Unit) {
        onDispose { ReceiverAction(0, viewModel)() }
    }

    // Every new state emission recomposes the screen, and all branches below read this one
    // snapshot.
    val uiState by viewModel.state.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ScreenBackground)
    ) {
        // LOADING draws no body, but the bottom-button check after the when still runs in that
        // state.
        when (uiState.screenType) {
            ListLoadState.EMPTY -> {
                // The empty body's action is ReceiverAction(1, viewModel), built the same way as
                // navigateToLogin below, not navigateToFindColor.
                emptyBody(
                    categoryScreenIsEnabled = uiState.showSignInCard,
                    openCategoryScreen = ReceiverAction(1, viewModel)
                )
            }
            ListLoadState.NONEMPTY -> {
                // Removal is launched in viewModelScope, so it completes even if the dialog or
                // screen goes away. The header always uses appBarTitle's default string, while
                // titleRes reaches LazyColumnContent separately. The filter callback is a
                // reference bound to the dataSource the view model holds at this composition.
                favoritesContent(
                    listState = listState,
                    isSelectorVisible = isSelectorVisible,
                    titleRes = titleRes,
                    favoritesList = uiState.favorites,
                    onRemoveFavorite = { id -> viewModel.viewModelScope.launch { viewModel.removeFavorite(id) } },
                    displayMode = displayModeProvider.experience,
                    onSwatchSelected = { onSwatchSelected(it) },
                    showSampleSelectorFor = showSampleSelectorFor,
                    header = { appBarTitle() },
                    isSelectorList = false,
                    scrollToSelected = uiState.showSignInPrompt,
                    showPrompt = uiState.shouldShowAvailabilityFilter,
                    colorFilter = uiState.selectedFilter,
                    isEmpty = uiState.favorites.isEmpty(),
                    onFilterChanged = viewModel.dataSource::logFilterSelection,
                    dismissPrompt = ReceiverAction(0, viewModel),
                    navigateToLogin = ReceiverAction(1, viewModel)
                )
            }
            ListLoadState.LOADING -> {
            }
        }

        // The arguments map by position: isLoggedIn is !showSignInCard, authHeaderEnabled is true
        // only for an empty favorites list, and favoritesMenuEnabled is isSelectorVisible.
        // Example: no sign-in card, two favorites and the selector hidden give the outlined button
        // with the plural form for 2.
        if (uiState.showBottomButton) {
            emptyOrNonEmptyBody(
                !uiState.showSignInCard,
                uiState.favorites.isEmpty(),
                isSelectorVisible,
                uiState.favorites.size,
                navigateToFindColor,
                showFavoritesMenu
            )
        }
    }
}

/**
 * Selector variant of the list: removal and login are no-ops, the selector is never shown, and the
 * header is the uppercase title. The Column supplies the ColumnScope that noSavedColors and
 * favoritesContent need.
 */
@Composable
fun favoritesList(
    favoritesList: List<FavoriteColorItem>,
    isLoggedIn: Boolean,
    displayMode: FavoritesDisplayMode = FavoritesDisplayMode.FULL,
    titleRes: Int = R.string.favorites_app_bar_title,
    onSwatchSelected: (FavoriteColorItem) -> Unit,
    showSampleSelectorFor: (FavoriteColorItem) -> Unit,
    navigateToFindColor: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(Background)
    ) {
        // An empty list shows noSavedColors, whose button appears only when isLoggedIn is true.
        if (favoritesList.isEmpty()) {
            noSavedColors(
                openCategoryScreen = navigateToFindColor,
                enabled = isLoggedIn
            )
        } else {
            favoritesContent(
                isSelectorVisible = false,
                titleRes = titleRes,
                favoritesList = favoritesList,
                onRemoveFavorite = { },
                displayMode = displayMode,
                onSwatchSelected = onSwatchSelected,
                showSampleSelectorFor = showSampleSelectorFor,
                header = { upperCaseTitle(16.dp, 16.dp) },
                isSelectorList = true,
                navigateToLogin = { }
            )
        }
    }
}

/**
 * Extension on ColumnScope so the list, or the no-exterior message, can take weight(1f) in the
 * parent Column. When a caller such as favoritesList omits them, the defaults supply a fresh
 * remembered scroll state and the Interior filter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.favoritesContent(
    listState: LazyListState = rememberLazyListState(),
    isSelectorVisible: Boolean,
    titleRes: Int,
    favoritesList: List<FavoriteColorItem>,
    onRemoveFavorite: (String) -> Unit,
    displayMode: FavoritesDisplayMode,
    onSwatchSelected: (FavoriteColorItem) -> Unit,
    showSampleSelectorFor: (FavoriteColorItem) -> Unit,
    header: @Composable () -> Unit,
    isSelectorList: Boolean = false,
    scrollToSelected: Boolean = false,
    showPrompt: Boolean = false,
    colorFilter: ColorFilterType = Interior.INSTANCE,
    isEmpty: Boolean = false,
    onFilterChanged: (ColorFilterType) -> Unit = { },
    dismissPrompt: () -> Unit = { },
    navigateToLogin: () -> Unit
) {
    // the favorite waiting for delete confirmation
    val removalRequest = remember { mutableStateOf<FavoriteColorItem?>(null) }
    // Only the first selected item counts. With none selected the index falls back to 0, so the
    // top of the list becomes the scroll target. Example: five items with the one at index 3
    // selected give selectedIndex 3.
    val selected = favoritesList.firstOrNull { it.isSelected }
    val selectedIndex = if (selected != null) favoritesList.indexOf(selected) else 0
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open fully with no half-expanded stop, and
    // confirmValueChange accepting every change lets drag and tap dismissals through.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    // hide() suspends while the sheet animates, so it has to run in a coroutine. The remembered
    // scope is cancelled when this composable leaves composition.
    val hideSheet: () -> Unit = { scope.launch { sheetState.hide() } }
    // Example: with the Exterior filter selected and isEmpty true, the list drops its weight and
    // wraps its content, and the message column below takes the remaining height instead.
    val showNoExteriorColors = colorFilter == Exterior.INSTANCE && isEmpty

    // Keyed only on selectedIndex. Changing scrollToSelected alone does not rerun the effect, and
    // when it is false no scroll happens even though the index changed.
    LaunchedEffect(selectedIndex) {
        if (scrollToSelected) {
            // The animation runs in the remembered scope, not in this effect's coroutine, so a
            // later key change does not cancel a scroll already under way.
            scope.launch { listState.animateScrollToItem(selectedIndex) }
        }
    }

    LazyColumn(
        modifier = (if (!showNoExteriorColors) Modifier.weight(1f) else Modifier)
            .fillMaxWidth()
            .background(Background),
        state = listState,
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // LazyColumnContent builds a function that is applied to this LazyListScope with (this).
        // It also receives removalRequest and sheetState, the same state that drives the dialog
        // and sheet below.
        LazyColumnContent(
            scrollToSelected,
            showPrompt,
            favoritesList,
            isSelectorList,
            header,
            titleRes,
            navigateToLogin,
            dismissPrompt,
            colorFilter,
            onFilterChanged,
            scope,
            sheetState,
            isSelectorVisible,
            displayMode,
            removalRequest,
            onSwatchSelected,
            showSampleSelectorFor
        )(this)
    }

    if (showNoExteriorColors) {
        Column(
            modifier = Modifier
                .weight(1f)
                .background(Background)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.favorites_no_exterior_colors_title),
                style = AppTypography.displayLarge.copy(
                    color = BodyText,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.75).sp,
                    lineHeight = 28.sp
                )
            )
            Spacer(Modifier.height(8.dp))
            // Reuses the empty-body subtitle string under the no-exterior title.
            Text(
                text = stringResource(R.string.favorites_empty_body_subtitle),
                style = AppTypography.displaySmall.copy(
                    color = BodyText,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp
                )
            )
        }
    }

    // The value is copied into a local so the confirm lambda captures a non-null favorite. Only the
    // dismiss callback resets the request to null.
    val pendingRemoval = removalRequest.value
    // Confirming calls onRemoveFavorite with the pending favorite's swNumber. In favoritesList
    // that callback is empty, so confirming there removes nothing.
    if (pendingRemoval != null) {
        ConfirmationDialog(
            R.string.confirm_favorites_delete,
            { removalRequest.value = null },
            { onRemoveFavorite(pendingRemoval.swNumber) }
        )
    }

    // Always called, but modalSheet composes the sheet only while sheetState is visible; cancel
    // hides it through hideSheet.
    modalSheet(
        modalSheetState = sheetState,
        cancel = { hideSheet() }
    )
}

/**
 * Large start-aligned screen title; every caller in this file uses the default string.
 */
@Composable
fun appBarTitle(titleRes: Int = R.string.favorites_app_bar_title) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, bottom = 16.dp),
        textAlign = TextAlign.Start,
        style = AppTypography.bodyLarge.copy(
            color = TitleText,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = -1.25.sp,
            lineHeight = 36.sp
        )
    )
}

@Composable
fun upperCaseTitle(horizontal: Dp, top: Dp) {
    // Kotlin's String.uppercase() applies invariant-locale rules, so the casing does not follow
    // the device locale.
    Text(
        text = stringResource(R.string.favorites_app_bar_title).uppercase(),
        modifier = Modifier.padding(start = horizontal, top = top, end = horizontal, bottom = 0.dp),
        style = AppTypography.titleLarge.copy(letterSpacing = 1.5.sp)
    )
}

/**
 * Extension on ColumnScope so the message block can take weight(0.8f) of the parent. The header
 * slot defaults to appBarTitle.
 */
@Composable
fun ColumnScope.noSavedColors(
    openCategoryScreen: () -> Unit,
    header: @Composable () -> Unit = { appBarTitle() },
    enabled: Boolean
) {
    Column(
        modifier = Modifier
            .weight(0.8f)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center
    ) {
        Spacer(Modifier.height(16.dp))
        header()
        Spacer(Modifier.height(12.dp))

        // Padding before and after clip and background gives an outer margin outside the rounded
        // label and inner spacing inside it.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(LabelBackground)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.ic_favorite_outlined),
                contentDescription = stringResource(R.string.cd_unsaved_color),
                tint = IconTint
            )
            Text(
                text = stringResource(R.string.no_saved_colors_label),
                modifier = Modifier.padding(16.dp),
                color = IconTint,
                style = AppTypography.bodyMedium.copy(fontSize = 14.sp)
            )
        }
        Spacer(Modifier.weight(0.2f))

        // The fixed flags mean only the first branch of emptyOrNonEmptyBody can apply: the primary
        // button shows when enabled is true, and nothing shows otherwise. favoriteCount and
        // showFavoritesMenu play no part on that path.
        emptyOrNonEmptyBody(
            isLoggedIn = enabled,
            authHeaderEnabled = true,
            favoritesMenuEnabled = false,
            favoriteCount = 0,
            openCategoryScreen = openCategoryScreen,
            showFavoritesMenu = { }
        )
    }
}
