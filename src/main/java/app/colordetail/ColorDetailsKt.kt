/*
 * Jetpack Compose building blocks for a color details screen: the rows of a details card, an image
 * card with a load state, bottom sheets for collections and LRV information, option dropdown
 * menus, and a floating button tied to ColorDetailsViewModel. Most functions hold no state of
 * their own; they take ColorDetails, ImageState or plain values and report user actions back
 * through callbacks. fullColorDetails stacks the row composables in a fixed order with dividers
 * between them. colorDetailsButton is the stateful piece: it pushes the source, lifecycle
 * callbacks and color loading into the view model, and turns the view model's events into showing
 * the confirmation sheet or setting a message flag.
 */
package app.colordetail

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import app.theme.AppTypography
import app.theme.CollectionsBackground
import app.theme.ContentPrimary
import app.theme.Destructive
import app.theme.ImagePlaceholder
import app.theme.MenuBackground
import app.theme.SunIconTint
import app.theme.TextSecondary
import app.colordetail.ColorDetails
import app.colors.ColorItem
import app.colors.confirmationSheet
import com.evdarex.diy.R
import adapters.colorSwatchList
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.util3.disableTouch
import app.color2.detailsDivider
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.forms2.formatColorNumber
import app.featureflags.ImageLoaderProvider

@Composable
fun saveToGalleryOption(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // A disabled option draws in ContentPrimary at 38% alpha. The row stays clickable, but the
    // click is dropped.
    val color = if (enabled) Color.DarkGray else ContentPrimary.copy(alpha = 0.38f)
    // The same string serves as both the label and the icon's content description.
    optionRow(
        R.drawable.ic_download,
        R.string.save_to_gallery,
        color,
        R.string.save_to_gallery,
    ) { if (enabled) onClick() }
}

@Composable
fun changePhotoOption(
    textRes: Int,
    onClick: () -> Unit,
) {
    // textRes is used for both the visible label and the icon's content description.
    optionRow(R.drawable.ic_change_photo, textRes, Color.DarkGray, textRes, onClick)
}

@Composable
fun imageContent(
    isImageLoaded: Boolean,
    showLoading: Boolean,
    onImageLoaded: () -> Unit,
) {
    // This crossfades between the not-loaded and loaded states of isImageLoaded. During the fade,
    // both branches can be composed at once.
    AnimatedContent(
        targetState = isImageLoaded,
        modifier = Modifier.fillMaxWidth(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "Image Content",
    ) { loaded ->
        if (loaded) {
            // Keyed on Unit, so onImageLoaded runs once each time the loaded branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) { onImageLoaded() }
        } else if (showLoading) {
            // When the image is not loaded and showLoading is false, this area draws nothing.
            CircularProgressIndicator()
        }
    }
}

@Composable
fun availabilityRow(
    availability: Int?,
    textColor: Color,
    valueColor: Color,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // This is the only weighted child in the row, so the label takes all the width left after
        // the value text, whatever the weight value is.
        Text(
            text = stringResource(R.string.full_color_details_availability),
            modifier = Modifier.weight(.5f),
            color = textColor,
            style = AppTypography.headlineMedium,
        )
        // availability is a string resource id; when it is null, only the label is shown.
        if (availability != null) {
            Text(
                text = stringResource(availability),
                color = valueColor,
                maxLines = 1,
                style = AppTypography.bodyLarge,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun colorBottomSheet(
    modalSheetState: SheetState,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
) {
    // The ModalBottomSheet is in composition only while the state reports it as visible, so a
    // hidden state removes the sheet from the tree.
    if (modalSheetState.isVisible) {
        // Dismiss requests from a scrim tap or a swipe go to onDismiss. The caller decides whether
        // to hide the state.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = Modifier.wrapContentHeight(),
            sheetState = modalSheetState,
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = { WindowInsets(0) },
        ) {
            content()
        }
    }
}

@Composable
fun colorCollectionsSection(
    colors: List<String>,
) {
    com.bumptech.glide.e_2.b(Color.White)
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.apps),
            contentDescription = "",
            modifier = Modifier
                .padding(bottom = 16.dp)

        )
        Text(
            text = stringResource(id = R.string.color_collections_label),
            modifier = Modifier.padding(bottom = 32.dp),
            style = AppTypography.bodyMedium.copy(fontSize = 24.sp)
        )
        // The rounded background is drawn behind every name row as a single grouped card.
        Column(
            modifier = Modifier.background(CollectionsBackground, RoundedCornerShape(12.dp))
        ) {
            for ((index, colorName) in colors.withIndex()) {
                // Empty names are skipped entirely: they get no row and no divider of their own.
                colorName.takeIf { it.isNotEmpty() }?.let {
                    colorNameRow(colorName)
                    // A divider follows each drawn row unless that row sits at the list's final
                    // index. For ["A", "B", "C"], dividers appear after A and after B.
                    if (index != colors.size - 1) {
                        HorizontalDivider()
                    }
                } ?: Unit
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun colorCollectionsSheet(
    sheetState: SheetState,
    bottomSheetType: ListStyle,
    collections: List<String>,
    onDismiss: () -> Unit,
) {
    colorBottomSheet(
        modalSheetState = sheetState,
        content = {
            if (bottomSheetType == ListStyle.COLLECTIONS) {
                colorCollectionsSection(collections)
            } else {
                lrvSheetHeader()
            }
        },
        onDismiss = onDismiss,
    )
}

@Composable
fun moreOptionsDropDown(
    config: OptionsDropDownConfig,
) {
    // Dismissal is delegated to the config, so the config's expanded state controls whether the
    // menu shows.
    val onDismiss: () -> Unit = { config.dismiss() }
    val scope = rememberCoroutineScope()
    DropdownMenu(
        expanded = config.expanded.value,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .background(MenuBackground)
            .padding(horizontal = 12.dp),
        offset = DpOffset(0.dp, 8.dp),
    ) {
        // The delete runs in the remembered scope, and the menu is dismissed at once without
        // waiting for it. The coroutine is tied to this composable, not to the menu.
        deleteImageOption {
            scope.launch { config.onDeleteImage() }
            onDismiss()
        }
    }
}

@Composable
fun colorNameRow(
    color: String,
) {
    // Names are split on "(" so any parenthesised suffix can be drawn in the secondary color. For
    // "Sea Blue (Interior)", the parts are "Sea Blue " and "Interior)".
    val colorNameSplit = color.split("(")
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
        ) {
            Text(
                text = colorNameSplit[0],
                style = AppTypography.bodyMedium.copy(fontSize = 16.sp),
            )
            // Only the first two parts are drawn, and the removed "(" is put back in front of the
            // second part, which gives "(Interior)".
            if (colorNameSplit.size > 1) {
                Text(
                    text = "(${colorNameSplit.get(1)}",
                    color = TextSecondary,
                    style = AppTypography.bodyMedium.copy(fontSize = 16.sp),
                )
            }
        }
    }
}

@Composable
fun colorCollectionsLink(
    onCCClick: () -> Unit,
    textColor: Color,
    linkColor: Color,
) {
    Row(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.full_color_details_color_collections),
            modifier = Modifier.weight(.5f),
            color = textColor,
            style = AppTypography.headlineMedium,
        )
        // The "view all" text and the caret icon both call onCCClick; the label to their left is
        // not clickable.
        Text(
            text = stringResource(R.string.full_color_details_view_all),
            modifier = Modifier
                .clickable (
                    onClick = onCCClick,
                ),
            color = linkColor,
            style = AppTypography.bodyLarge,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_next_caret_small),
            contentDescription = stringResource(R.string.cd_color_collections_view_all),
            modifier = Modifier
                .clickable (
                    onClick = onCCClick,
                )
                .align(Alignment.CenterVertically),
            tint = linkColor
        )
    }
}

@Composable
fun descriptionText(
    description: String,
    textColor: Color,
) {
    // An empty description draws nothing, so its bottom padding is dropped as well.
    description.takeIf { it.isNotEmpty() }?.let {
        Text(
            text = description,
            modifier = Modifier.padding(bottom = 16.dp),
            color = textColor,
            style = AppTypography.bodyLarge,
        )
    }
}

@Composable
fun imageCard(
    state: ImageState,
    onImageLoaded: () -> Unit,
    horizontalPadding: Dp = 16.dp,
    backgroundColor: Color = ImagePlaceholder.copy(alpha = 0.5f),
) {
    // The image loader provider is resolved from Koin at composition.
    val imageLoaderProvider: ImageLoaderProvider = koinInject()
    // Padding comes before clip and background, so the rounded placeholder fill sits inside the
    // horizontal padding. Clipping before the background keeps the fill inside the 8 dp corners.
    Box(
        modifier = Modifier
            .height(254.dp)
            .padding(horizontal = horizontalPadding)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor),
    ) {
        com.bumptech.glide.d_2.a(
            state.imageUrl,
            state.overlays,
            state.processedImage?.bitmap,
            state.imageSignature,
            imageLoaderProvider.imageLoader(),
            true,
        )
        // The loading indicator is composed after the image, so it draws on top of it inside the
        // Box.
        imageContent(state.isImageLoaded, state.options.showLoading, onImageLoaded)
    }
}

@Composable
fun colorHeader(
    details: ColorDetails,
) {
    // The spacer and both texts go straight into the caller's layout, so the caller decides how
    // they are arranged, usually in a Column.
    Spacer(modifier = Modifier.height(16.dp))
    // The color number goes through formatColorNumber for display, and both header lines use the
    // details' text color.
    Text(
        text = details.colorNumber.formatColorNumber(),
        modifier = Modifier.padding(bottom = 4.dp),
        color = details.textColor(),
        style = AppTypography.titleLarge.copy(letterSpacing = 1.5.sp),
    )
    Text(
        text = details.colorName,
        modifier = Modifier.padding(bottom = 4.dp),
        color = details.textColor(),
        style = AppTypography.bodyLarge.copy(fontSize = 32.sp, letterSpacing = (-1.0).sp),
    )
}

@Composable
fun colorFamiliesRow(
    families: List<String>,
    textColor: Color,
    valueColor: Color,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        Text(
            text = stringResource(R.string.full_color_details_color_families),
            modifier = Modifier.weight(.5f),
            color = textColor,
            style = AppTypography.headlineMedium,
        )
        // Only the first family is shown, and an empty list leaves just the label.
        // fullColorDetails skips this row when the list is empty.
        families.firstOrNull()?.let {
            Text(
                text = it,
                color = valueColor,
                style = AppTypography.bodyLarge,
            )
        }
    }
}

@Composable
fun deleteImageOption(
    onClick: () -> Unit,
) {
    // Label and content description use the same string, and the Destructive color tints both the
    // icon and the text.
    optionRow(
        R.drawable.ic_trashcan_outlined,
        R.string.delete_image,
        Destructive,
        R.string.delete_image,
        onClick,
    )
}

@Composable
fun disabledColorList(
    disabledColorList: List<ColorItem>,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .disableTouch(),
    ) {
        // The swatches are passed with enabled set to false and a no-op position callback.
        colorSwatchList(
            disabledColorList,
            3.5f,
            false,
            {}
        )
    }
}

@Composable
fun disclaimerText(
    textColor: Color,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.full_color_details_disclaimer),
            color = textColor,
            style = AppTypography.bodyMedium,
        )
    }
}

@Composable
fun optionRow(
    iconRes: Int,
    textRes: Int,
    color: Color,
    contentDescriptionRes: Int,
    onClick: () -> Unit,
) {
    // Padding is applied before clickable, so the 16 dp vertical padding lies outside the
    // clickable area and its ripple.
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .clickable { onClick() },
    ) {
        // The same color tints the icon and colors the text, so callers control enabled or
        // destructive styling with this one value.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(contentDescriptionRes),
            modifier = Modifier.padding(end = 12.dp),
            tint = color,
        )
        Text(
            text = stringResource(textRes),
            style = AppTypography.displaySmall.copy(
                color = color,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.5.sp,
            ),
        )
    }
}

@Composable
fun fullColorDetails(
    details: ColorDetails,
    onCCClick: () -> Unit,
    onLRVClick: () -> Unit,
) {
    // dividerColor is read once. textColor() is called again for each row that needs it.
    val dividerColor = details.dividerColor
    Text(
        text = stringResource(R.string.full_color_details),
        modifier = Modifier.padding(bottom = 8.dp),
        color = details.textColor(),
        letterSpacing = 1.5.sp,
        style = AppTypography.titleSmall,
    )
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(details.backgroundColor, RoundedCornerShape(8.dp)),
    ) {
        // Availability, LRV, hex and RGB are always shown, each followed by a divider.
        availabilityRow(details.availabilityRes, details.textColor(), details.secondaryTextColor)
        detailsDivider(dividerColor)
        lrvRow(details.lrv, details.textColor(), details.secondaryTextColor, onLRVClick)
        detailsDivider(dividerColor)
        hexValueRow(details.hexValue, details.textColor(), details.secondaryTextColor)
        detailsDivider(dividerColor)
        rgbRow(details.red, details.green, details.blue, details.textColor(), details.secondaryTextColor)
        detailsDivider(dividerColor)
        // Location number, collections and families appear only when they are non-empty. Each
        // brings its own trailing divider.
        if (details.locationNumber.isNotEmpty()) {
            locationNumberRow(details.locationNumber, details.textColor(), details.secondaryTextColor)
            detailsDivider(dividerColor)
        }
        if (details.colorCollections.isNotEmpty()) {
            colorCollectionsLink(onCCClick, details.textColor(), details.secondaryTextColor)
            detailsDivider(dividerColor)
        }
        if (details.colorFamilies.isNotEmpty()) {
            colorFamiliesRow(details.colorFamilies, details.textColor(), details.secondaryTextColor)
            detailsDivider(dividerColor)
        }
        // The disclaimer always comes last, with no divider after it.
        disclaimerText(details.secondaryTextColor)
    }
}

@Composable
fun colorSlider(
    colorIdentifier: String,
    colors: List<ColorItem>,
    enabled: Boolean = true,
    onSliderPositionChanged: (Float) -> Unit,
) {
    // The position is index divided by lastIndex. With five colors and the match at index 2, that
    // is 2 / 4 = 0.5.
    val index = colors.indexOfFirst { it.identifier == colorIdentifier }
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        // The slider position is the selected color's index relative to the last index.
        colorSwatchList(colors, index / colors.lastIndex.toFloat(), enabled, onSliderPositionChanged)
    }
}

@Composable
fun collectEvents(
    events: SharedFlow<Boolean>,
    onMessage: () -> Unit,
    onShowSheet: () -> Unit,
) {
    // Keyed on Unit, so collection starts once when this enters composition and keeps the flow and
    // callbacks from that first composition. It is cancelled when this leaves composition.
    LaunchedEffect(Unit) {
        events.collect { showSheet ->
            if (showSheet) onShowSheet() else onMessage()
        }
    }
}

@Composable
fun hexValueRow(
    hexValue: String,
    textColor: Color,
    valueColor: Color,
) {
    Row(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.full_color_details_hex_value),
            modifier = Modifier.weight(.5f),
            color = textColor,
            style = AppTypography.headlineMedium,
        )
        Text(
            text = "#$hexValue",
            color = valueColor,
            style = AppTypography.bodyLarge,
        )
    }
}

@Composable
fun optionsDropDown(
    config: OptionsDropDownConfig,
) {
    // Dismissal goes through the config, which owns the expanded state read just below.
    val onDismiss: () -> Unit = { config.dismiss() }
    val scope = rememberCoroutineScope()
    DropdownMenu(
        expanded = config.expanded.value,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .background(MenuBackground)
            .padding(horizontal = 12.dp),
        offset = DpOffset(0.dp, 8.dp),
    ) {
        // The save runs in the remembered scope, and the menu closes right away without waiting
        // for the save to finish.
        saveToGalleryOption(config.canSaveToGallery) {
            scope.launch { config.onSaveToGallery() }
            onDismiss()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun colorDetailsButton(
    viewModel: ColorDetailsViewModel = koinViewModel(),
    isVisible: MutableState<Boolean> = remember { mutableStateOf(true) },
    colorId: String,
    position: Int = 0,
    isEnabled: Boolean = true,
    showLabel: Boolean,
    onClose: () -> Unit = {},
    onLeave: () -> Unit = {},
    source: String,
    icon: @Composable (ColorDetailsUiState) -> Unit = {},
) {
    // Runs on every composition so the state always carries the current source.
    viewModel.uiState.update { it.copy(source = source) }
    com.bumptech.glide.d_2.j(Lifecycle.Event.ON_RESUME) { viewModel.onResume() }
    com.bumptech.glide.d_2.j(Lifecycle.Event.ON_PAUSE) { viewModel.onPause() }
    // The sheet may rest half expanded, and every state change is accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = { true },
    )
    // SideEffect runs after each successful composition, so loadColor is called with the current
    // colorId and position on every recomposition, not only the first.
    SideEffect { viewModel.loadColor(colorId, position) }
    val scope = rememberCoroutineScope()
    val showMessage = remember { mutableStateOf(false) }
    // Collecting uiState recomposes the button whenever the state changes, which lets the icon
    // follow it.
    val uiState = viewModel.uiState.collectAsState()
    // A true event shows the confirmation sheet, and a false event sets showMessage.
    collectEvents(
        viewModel.events,
        { showMessage.value = true },
        { scope.launch { sheetState.show() } },
    )
    // zIndex Float.MAX_VALUE draws the button above its siblings in the same parent layout.
    FloatingActionButton(
        onClick = { viewModel.onButtonClick(isVisible, isEnabled) },
        modifier = Modifier
            .zIndex(Float.MAX_VALUE)
            .size(48.dp, 48.dp)
            .padding(end = 12.dp, bottom = 12.dp),
        shape = CircleShape,
        containerColor = Color.White,
    ) {
        icon(uiState.value)
    }
    // The confirmation sheet is composed only while the sheet state is visible.
    if (sheetState.isVisible) {
        confirmationSheet(
            sheetState,
            { scope.launch { sheetState.hide() } },
            {
                // hide() is launched in a coroutine, so onKeepEditing runs before the hide
                // animation ends.
                scope.launch { sheetState.hide() }
                viewModel.onKeepEditing()
            },
            {
                // Hiding is launched without waiting, then the view model discards before onLeave
                // is called, so the discard happens before leaving.
                scope.launch { sheetState.hide() }
                viewModel.onDiscard()
                onLeave()
            },
        )
    }
}

@Composable
fun lrvRow(
    lrv: String,
    textColor: Color,
    valueColor: Color,
    onLRVClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.full_color_details_lrv),
            modifier = Modifier.weight(.5f),
            color = textColor,
            style = AppTypography.headlineMedium,
        )
        Text(
            text = lrv,
            color = valueColor,
            style = AppTypography.bodyLarge,
        )
        // Only the info icon calls onLRVClick; the label and the value are not clickable.
        Icon(
            painter = painterResource(R.drawable.ic_action),
            contentDescription = stringResource(R.string.cd_info_action_lrv),
            modifier = Modifier
                .padding(start = 12.dp)
                .clickable { onLRVClick() },
            tint = textColor,
        )
    }
}

@Composable
fun lrvSheetHeader() {
    com.bumptech.glide.e_2.b(Color.White)
    Column(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the sun as decorative.
        Icon(
            painter = painterResource(R.drawable.large_sun),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 8.dp),
            tint = SunIconTint,
        )
        Text(
            text = stringResource(R.string.lrv_sheet_header),
            style = AppTypography.bodyLarge.copy(
                fontSize = 24.sp,
                letterSpacing = (-0.75).sp,
                lineHeight = 32.sp,
            ),
        )
        // This spacer separates the header from the description by a fixed 32 dp.
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.lrv_sheet_description),
            style = AppTypography.bodyLarge,
        )
    }
}

@Composable
fun locationNumberRow(
    locationNumber: String,
    textColor: Color,
    valueColor: Color,
) {
    Row(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.full_color_details_location_number),
            modifier = Modifier.weight(.5f),
            color = textColor,
            style = AppTypography.headlineMedium,
        )
        // The location number is shown as given, without formatting.
        Text(
            text = locationNumber,
            color = valueColor,
            style = AppTypography.bodyLarge,
        )
    }
}

@Composable
fun rgbRow(
    red: String,
    green: String,
    blue: String,
    textColor: Color,
    valueColor: Color,
) {
    Row(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.full_color_details_rgb),
            modifier = Modifier.weight(.5f),
            color = textColor,
            style = AppTypography.headlineMedium,
        )
        // The three channel values are shown in red, green, blue order, joined by slashes.
        Text(
            text = "$red / $green /$blue",
            color = valueColor,
            style = AppTypography.bodyLarge,
        )
    }
}
