/*
 * Stateless Compose pieces for the color screens: two-column swatch rows and grids, favorite rows
 * with cart and delete actions, image cards, a sign-in hero, an image-source bottom sheet and a
 * view-model-driven snackbar, plus mappers between color models. Most swatch UIs go through
 * showColorSwatch, which builds a SwatchUiModel from a ColorActionEvent and passes the same model
 * back on tap or long press. SavedFavoritesModel values are handed straight to parameters typed
 * ColorActionEvent, so the favorites and pair rows reuse the same swatch path. Mutable state is
 * owned by callers and only written here: delete-confirmation target, shared card height and sheet
 * state. The extension functions at the end convert page and event models into BasicColorDetails,
 * BridgeColor and SavedFavoritesModel for display and navigation.
 */
package app.colors

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.AppTypography
import app.theme.NeutralDark
import app.theme.TextPrimary
import com.evdarex.diy.R
import app.experience.ExperienceLevel
import app.color2.CameraPermissionRequest
import app.color2.SwatchCard
import app.color2.SwatchUiModel
import org.koin.androidx.compose.koinViewModel
import app.ui.selection.SnackbarHost
import app.color2.ColorDetailedInfoDataUiModel
import androidx.compose.foundation.lazy.grid.GridCells
import app.dalroren.BridgeColor
import app.forms2.formatColorNumber
import app.scoring.SavedFavoritesModel

/**
 * Lays out two equal-width slots. The second Box is always emitted with weight 1, so when
 * secondColor is null the first swatch still takes half the row instead of stretching. The
 * navigate callback receives the original NamedItem, not the SavedFavoritesModel built for
 * display.
 */
@Composable
fun showColorPair(
    firstColor: NamedItem,
    secondColor: NamedItem?,
    navigateToColorDetail: (NamedItem) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box(modifier = Modifier.weight(1f)) {
            showColorItem(firstColor.toColorUiModel(), navigateToColorDetail = { navigateToColorDetail(firstColor) })
        }
        Box(modifier = Modifier.weight(1f)) {
            if (secondColor != null) {
                showColorItem(secondColor.toColorUiModel(), navigateToColorDetail = { navigateToColorDetail(secondColor) })
            }
        }
    }
}

/**
 * Draws a white circle blurred by 10dp on a canvas twice the given size; drawCircle defaults to
 * half the smaller side, so size 38dp gives a 76dp canvas and a 38dp-radius glow.
 */
@Composable
fun showSpacer(size: Dp) {
    Canvas(modifier = Modifier.size(size * 2).blur(10.dp)) {
        drawCircle(color = Color.White)
    }
}

/**
 * A strip of the given thickness in dp, shaded from dark gray at 15% alpha at the top to the given
 * color at the bottom; 4f gives a 4dp strip.
 */
@Composable
fun showDivider(color: Color, thickness: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(thickness.dp)
            .background(Brush.verticalGradient(listOf(Color.DarkGray.copy(alpha = 0.15f), color)))
    )
}

/**
 * Cards that share one cardHeight state end up equally tall: each reports its measured pixel
 * height, the largest value is kept, and heightIn turns it back into dp as every card's minimum.
 * The value only ever grows, so a card whose content later shrinks keeps the old height; starting
 * from 0 sets no minimum.
 */
@Composable
fun showColorImageCard(
    titleRes: Int,
    descriptionRes: Int,
    image: Painter,
    cardHeight: MutableIntState,
    color: Color = Color.Unspecified
) {
    val density = LocalDensity.current
    Card(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .fillMaxWidth()
            .heightIn(min = with(density) { cardHeight.intValue.toDp() })
            .onSizeChanged { size ->
                if (size.height > cardHeight.intValue) cardHeight.intValue = size.height
            },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        showPlaceholderImage(
            titleResId = titleRes,
            descriptionResId = descriptionRes,
            image = image,
            iconTint = color
        )
    }
}

/**
 * Delegates wholly to showDeleteSelectedAction, so the icon and its content description come from
 * there.
 */
@Composable
fun showCartIcon(color: Color, onCartIconClicked: () -> Unit) {
    showDeleteSelectedAction(
        color = color,
        onClick = onCartIconClicked
    )
}

/**
 * Chooses one trailing action for a favorite swatch, right-aligned and tinted with the model's
 * text color. The when checks inCart first, so a carted color always shows the trash icon whatever
 * the experience level; outside the cart only FULL level gets the add-to-cart icon, and any other
 * level leaves the row empty. Both descriptions embed the color name.
 */
@Composable
fun showSavedColorAction(
    model: SavedFavoritesModel,
    inCart: Boolean,
    experienceLevel: ExperienceLevel,
    cartIconClicked: () -> Unit,
    triggerDeleteConfirmation: () -> Unit
) {
    val name = model.name
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when {
            inCart -> {
                val label = stringResource(R.string.cd_remove_saved_color, name)
                Icon(
                    painterResource(R.drawable.ic_trashcan_outlined),
                    label,
                    Modifier.clickable { triggerDeleteConfirmation() },
                    tint = model.textColor
                )
            }
            experienceLevel == ExperienceLevel.FULL -> {
                val label = stringResource(R.string.cd_add_to_cart, name)
                Icon(
                    painterResource(R.drawable.add_to_cart),
                    label,
                    Modifier.clickable { cartIconClicked() },
                    tint = model.textColor
                )
            }
        }
    }
}

@Composable
fun showDeleteSelectedAction(color: Color, onClick: () -> Unit) {
    val label = stringResource(R.string.cd_delete_selected_colors)
    Icon(
        painterResource(R.drawable.add_to_cart),
        label,
        Modifier.clickable { onClick() },
        tint = color
    )
}

/**
 * Both borders are BorderStroke values, so SwatchCard always gets a stroke; an unselected swatch
 * uses 0dp transparent instead of no border. Tap and long press call back with this same model,
 * and long press does nothing by default.
 */
@Composable
fun showColorSwatch(
    model: ColorActionEvent,
    onSelected: (ColorActionEvent) -> Unit,
    padding: PaddingValues = PaddingValues(6.dp),
    onLongPressed: (ColorActionEvent) -> Unit = {},
    content: @Composable () -> Unit
) {
    val border = if (model.isSelected) BorderStroke(2.dp, Color.DarkGray) else BorderStroke(0.dp, Color.Transparent)
    SwatchCard(
        SwatchUiModel(model.color, model.labelColor, model.id, model.name),
        padding,
        border,
        { onLongPressed(model) },
        onClick = { onSelected(model) },
        content = content
    )
}

/**
 * Two fixed columns. Header and footer each span maxLineSpan, which is 2 here, so the colors
 * always start on a fresh row and the footer sits on its own row. For example, three colors give
 * four rows: header, two colors, one color, footer. An empty list still shows header and footer.
 */
@Composable
fun showColorList(
    colors: List<NamedItem>,
    headerContent: @Composable () -> Unit = {},
    footerContent: @Composable () -> Unit = {},
    state: LazyGridState,
    itemContent: @Composable (NamedItem) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(horizontal = 8.dp),
        state = state
    ) {
        item(span = { GridItemSpan(maxLineSpan) }) { headerContent() }
        items(colors) { color -> itemContent(color) }
        item(span = { GridItemSpan(maxLineSpan) }) { footerContent() }
    }
}

/**
 * Row of up to two favorites with the same half-width rule as showColorPair. Deleting does not
 * remove anything here: it only writes the favorite into confirmDeleteFor, and the caller decides
 * from that state whether to show a confirmation. Cart taps go to showSampleSelectorFor.
 */
@Composable
fun showFavoriteColors(
    firstFav: SavedFavoritesModel,
    secondFav: SavedFavoritesModel?,
    inCart: Boolean,
    experienceLevel: ExperienceLevel,
    showSwatchActions: Boolean,
    confirmDeleteFor: MutableState<SavedFavoritesModel?>,
    onSelect: (SavedFavoritesModel) -> Unit,
    showSampleSelectorFor: (SavedFavoritesModel) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box(modifier = Modifier.weight(1f)) {
            showColorSwatch(
                model = firstFav,
                onSelected = { if (!inCart) onSelect(firstFav) },
                padding = PaddingValues(0.dp)
            ) {
                if (showSwatchActions) {
                    showSavedColorAction(
                        firstFav,
                        inCart,
                        experienceLevel,
                        cartIconClicked = { showSampleSelectorFor(firstFav) },
                        triggerDeleteConfirmation = { confirmDeleteFor.value = firstFav }
                    )
                }
            }
        }
        Box(modifier = Modifier.weight(1f)) {
            if (secondFav != null) {
                showColorSwatch(
                    model = secondFav,
                    onSelected = { if (!inCart) onSelect(secondFav) },
                    padding = PaddingValues(0.dp)
                ) {
                    if (showSwatchActions) {
                        showSavedColorAction(
                            secondFav,
                            inCart,
                            experienceLevel,
                            cartIconClicked = { showSampleSelectorFor(secondFav) },
                            triggerDeleteConfirmation = { confirmDeleteFor.value = secondFav }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps a 4dp showDivider of the given color in ColorCard for the named item.
 */
@Composable
fun showColorLabel(color: Color, name: NamedItem) {
    ColorCard(name) {
        showDivider(color, 4f)
    }
}

/**
 * rememberUpdatedState lets the registered observer always call the latest onEvent without
 * re-registering on every recomposition. Keying DisposableEffect on the owner re-registers when
 * the owner changes, and onDispose removes the observer so it does not outlive this composable.
 */
@Composable
fun observeLifecycle(
    onEvent: (Lifecycle.Event) -> Unit
) {
    val owner = LocalLifecycleOwner.current
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> currentOnEvent.value(event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Icon on the left, then a column with a semi-bold headline title and a 14sp description; the
 * description's end and bottom padding stands in for the row's missing end and bottom padding.
 */
@Composable
fun showPlaceholderImage(
    titleResId: Int,
    descriptionResId: Int,
    image: Painter,
    iconTint: Color
) {
    Row(modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 16.dp)) {
        Icon(image, "", tint = iconTint)
        Column {
            Text(
                stringResource(titleResId),
                Modifier.padding(start = 16.dp),
                style = AppTypography.headlineMedium.copy(fontWeight = FontWeight.SemiBold)
            )
            Text(
                stringResource(descriptionResId),
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                style = AppTypography.bodyMedium.copy(fontSize = 14.sp)
            )
        }
    }
}

/**
 * Stacks the blurred glow under a white disc 12dp wider than the icon, both centered. With the
 * default 38dp icon the glow canvas is 76dp and the disc 50dp.
 */
@Composable
fun showSignInHero(padding: PaddingValues = PaddingValues(), iconSize: Dp = 38.dp) {
    Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.Center) {
        showSpacer(iconSize)
        Box(
            modifier = Modifier
                .size(12.dp + iconSize)
                .clip(CircleShape)
                .background(Color.White)
                .align(Alignment.Center)
        ) {
            Icon(
                painterResource(R.drawable.ic_profile),
                stringResource(R.string.sign_in_hero_image_description),
                Modifier.align(Alignment.Center).size(iconSize),
                tint = NeutralDark
            )
        }
    }
}

/**
 * The camera row only sets requestCameraPermission to true; CameraPermissionRequest watches that
 * flag and reports the result. If granted, toCamera runs; if denied, an extra Open settings row
 * appears. The gallery row calls onDismiss before toGallery, while the camera path leaves
 * dismissal to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showImageSourceDialog(
    state: SheetState,
    onDismiss: () -> Unit,
    toCamera: () -> Unit,
    toGallery: () -> Unit
) {
    val showPermissionRationale = remember { mutableStateOf(false) }
    val requestCameraPermission = remember { mutableStateOf(false) }
    val context = LocalContext.current
    CameraPermissionRequest(requestCameraPermission) { granted: Boolean ->
        if (granted) {
            toCamera()
        } else {
            showPermissionRationale.value = true
        }
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = state,
        containerColor = Color.White,
        scrimColor = NeutralDark,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        showIconButton(R.string.take_photo, R.drawable.ic_camera) { requestCameraPermission.value = true }
        showIconButton(R.string.choose_from_gallery, R.drawable.ic_gallery) {
            onDismiss()
            toGallery()
        }
        if (showPermissionRationale.value) {
            showIconButton(R.string.open_settings, R.drawable.ic_settings) {
                // The rationale flag is cleared before leaving, so the settings row is gone on
                // return; a later denial shows it again.
                showPermissionRationale.value = false
                // Opens the system app-details screen for this package, built as a package: URI
                // from the context's package name.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
        }
    }
}

/**
 * clickable comes before padding, so the whole padded full-width row is the touch target. The icon
 * gets a null description because the text beside it labels the action.
 */
@Composable
fun showIconButton(
    textRes: Int,
    iconRes: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(iconRes),
            null,
            Modifier.padding(end = 16.dp),
            tint = TextPrimary
        )
        Text(
            stringResource(textRes),
            style = AppTypography.displaySmall.copy(
                color = TextPrimary,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Wires three gestures: tap opens the detail, long press calls onDelete, and the cart icon calls
 * onSwatchClicked. The ColorCard model comes from toColorModelFromColor, so the label precondition
 * there applies here too.
 */
@Composable
fun showColorRow(
    color: ColorActionEvent,
    onDelete: (ColorActionEvent) -> Unit = {},
    onSwatchClicked: (ColorActionEvent) -> Unit,
    navigateToColorDetail: (ColorActionEvent) -> Unit
) {
    ColorCard(color.toColorModelFromColor()) {
        showColorSwatch(
            model = color,
            onSelected = navigateToColorDetail,
            onLongPressed = onDelete
        ) {
            showCartIcon(color.labelColor) { onSwatchClicked(color) }
        }
    }
}

/**
 * A zero-padding swatch showing the color name; a tap passes this color to navigateToColorDetail.
 */
@Composable
fun showColorItem(
    color: ColorActionEvent,
    navigateToColorDetail: (ColorActionEvent) -> Unit
) {
    showColorSwatch(
        model = color,
        onSelected = { navigateToColorDetail(color) },
        padding = PaddingValues(0.dp)
    ) {
        Text(color.name)
    }
}

/**
 * Shows a BasicColorDetails inside ColorCard with its name as the only content.
 */
@Composable
fun showColorChip(color: BasicColorDetails) {
    ColorCard(color) {
        Text(color.name)
    }
}

/**
 * Forwards every lifecycle event to the view model and feeds its colorName flow, starting at null
 * before the first emission, into the snackbar host. The last argument lets the host call
 * resetPendingState. By default the view model comes from Koin and the snackbar state is
 * remembered here.
 */
@Composable
fun showViewModelContent(
    viewModel: SavedColorsViewModel = koinViewModel(),
    state: SnackbarHostState = remember { SnackbarHostState() },
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 16.dp
) {
    observeLifecycle(viewModel::handleLifeCycleEvent)
    val stateValue = viewModel.colorName.collectAsState(initial = null)
    SnackbarHost(
        state,
        stateValue,
        PaddingValues(top = paddingTop, bottom = paddingBottom),
        { viewModel.resetPendingState() }
    )
}

/**
 * color.toULong() is read as a packed Compose Color value. An lrv text that does not parse becomes
 * 0.0, so "58" gives 58.0 and "n/a" gives 0.0.
 */
fun ColorDetailsPageModel.toColorModel(): BasicColorDetails {
    val id = identifier
    val colorValue = Color(color.toULong())
    val name = name
    val isDark = isDark
    val lrv = lrv.toDoubleOrNull() ?: 0.0
    return BasicColorDetails(id, colorValue, name, isDark, false, lrv)
}

/**
 * Darkness is inferred from the label: white label text marks a dark color, any other label color
 * counts as light. label must be a ColorDetailedInfoDataUiModel, or the cast throws
 * ClassCastException; an unparseable lrv falls back to 0.0.
 */
fun ColorActionEvent.toColorModelFromColor(): BasicColorDetails {
    // The id goes through formatColorNumber before it is stored.
    val id = swNumber.formatColorNumber()
    val color = color
    val name = name
    val isDark = labelColor == Color.White
    val lrv = (label as ColorDetailedInfoDataUiModel).lrv.toDoubleOrNull() ?: 0.0
    return BasicColorDetails(id, color, name, isDark, false, lrv)
}

/**
 * identifier is passed as both the first and the third constructor argument, so both always hold
 * the same value.
 */
fun BasicColorDetails.toDomainColor(): BridgeColor {

    return BridgeColor(
        identifier,
        name,
        this.identifier,
        color,
        isDark
    )
}

/**
 * Only name, identifier, colour and text colour are copied. Every other SavedFavoritesModel field
 * takes its default.
 */
fun NamedItem.toColorUiModel(): SavedFavoritesModel {
    // id is fixed at 0 rather than taken from the item, so every converted item carries the same
    // id.
    return SavedFavoritesModel(
        id = 0,
        name = name,
        swNumber = identifier,
        labelColor = textColor,
        color = color,
    )
}
