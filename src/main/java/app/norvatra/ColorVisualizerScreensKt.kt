/*
 * Builds the Compose screens that show a user's color recommendations over their own photo, plus
 * the color-ideas popup, the no-results screen and the color bars. VisualizerContent picks a
 * screen from the state's mode. In recommendation mode, RecommendationsScreen builds one ColorCard
 * per color for a full-width pager, and PagerWithVisualizer draws RealColorVisualizer over the
 * pager's top area. The page under the pager's current index decides which color the visualizer
 * paints onto the selected image. Settled-page changes, slider moves and button taps flow back out
 * through callbacks, so the screens hold no data of their own beyond pager, scroll and sheet
 * state.
 */
package app.norvatra

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.api.model.ColorResponse
import app.colordetail.AddToCartButton
import app.colordetail.ColorBarItem
import app.colordetail.FavoriteButton
import app.colors.showImageSourceDialog as UploadPhotoBottomSheet
import app.commerce.CommerceSettings
import app.image.SelectedImageRepository
import app.sample.SampleButton
import app.theme.AppTypography
import app.theme.BodyText
import app.theme.DisabledBarBackground
import app.theme.DisabledContent
import app.theme.ScreenBackground
import app.theme.TitleText
import app.ui.buttons.ColorDetailsButton
import app.ui.buttons.IconTextButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import util.hexToColor
import app.ui.layout.PageIndicator
import ui.screenSize as currentScreenSize
import app.ui.tips.UserTipPopup
import app.ui.titlebar.IconAction
import app.ui.titlebar.ModalTitleBar
import app.ui.titlebar.NoAction
import app.util.formatColorNumber
import app.visualizer.ColorFilterSlider
import app.visualizer.VisualizerControls
import app.visualizer.model.ImageSourceType
import app.visualizer.model.VisualizerColor
import app.dalroren.VisualizerImage
import app.visualizer.model.VisualizerLayer
import com.evdarex.diy.R
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Passed as VisualizerControls content in RealColorVisualizer; it composes nothing, so the
 * controls get no extra content.
 */
val visualizerControlsContent: @Composable () -> Unit = {}

/**
 * Shared content lambda for the close IconButton in ColorIdeasPopup; the description comes from a
 * string resource, so it follows the device language.
 */
val closeButtonContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.cd_navigate_close))
}

@Composable
fun RecommendationsScreen(
    recommendedColors: List<RecommendedColorDetails>,
    showCarouselUserTip: Boolean,
    contentColor: Color,
    sampleButtonEnabled: Boolean,
    onSampleButtonClicked: (RecommendedColorDetails) -> Unit,
    onSliderPositionChanged: (Int, Int) -> Unit,
    onPagerScrolled: (Int) -> Unit,
    onUserTipDismiss: () -> Unit
) {
    // Captured by the page-count lambda below and by CarouselUserTip, so the pager and the tip's
    // indicator report the same number of pages.
    val pageCount = recommendedColors.size
    val pagerState = rememberPagerState(pageCount = { pageCount })
    val imageRepository: SelectedImageRepository = koinInject()
    // Remembered without a key, so the repository is read once when this screen enters
    // composition; a later change to the selected image is not picked up until the screen is
    // composed again.
    val selectedImage = remember { imageRepository.getSelectedImage() }
    // Indexes the list with the pager's current page, so recommendedColors must hold at least one
    // entry; an empty list makes this line throw IndexOutOfBoundsException. Because currentPage
    // changes partway through a swipe, the visualizer color switches before the swipe settles.
    val colorDetail = recommendedColors[pagerState.currentPage].colorDetail
    val visualizerColor = VisualizerColor(
        colorDetail.colorNumber,
        colorDetail.colorName,
        colorDetail.colorNumber,
        colorDetail.color,
        colorDetail.isDark
    )

    // Reports settled pages only. The effect also runs once on entry, so the caller receives page
    // 0 before any swipe.
    PagerScrollListener(pagerState, onPagerScrolled)

    // Rebuilt on each recomposition. Each lambda captures its own index, so a slider move on the
    // third card reports page 2 to onSliderPositionChanged.
    val pages = recommendedColors.mapIndexed { index, color ->
        @Composable {
            ColorCard(color, onSliderPositionChanged, index, sampleButtonEnabled, onSampleButtonClicked)
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Composed before the tip, so the tip is drawn on top of both the pager and the
        // visualizer.
        PagerWithVisualizer(pagerState, pages, selectedImage?.path ?: "", visualizerColor)
        CarouselUserTip(showCarouselUserTip, pageCount, contentColor, onUserTipDismiss, pagerState)
    }
}

@Composable
fun ColorCard(
    color: RecommendedColorDetails,
    onSliderPositionChanged: (Int, Int) -> Unit,
    page: Int,
    sampleButtonEnabled: Boolean,
    onSampleButtonClicked: (RecommendedColorDetails) -> Unit
) {
    // Used twice below, once to decide whether the slider shows and once for the spacer height, so
    // both follow the same emptiness check.
    val filterList = color.filterList
    val colorDetail = color.colorDetail
    // The card's top padding totals 56 + 24 + 254 = 334 dp below the status bar, leaving that
    // strip of the colored background free for the visualizer that PagerWithVisualizer draws over
    // the top of the pager.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorDetail.color)
            .statusBarsPadding()
            .padding(top = 56.dp + 24.dp + 254.dp, bottom = 40.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorDetail.color)
                .padding(horizontal = 16.dp)
        ) {
            if (filterList.isNotEmpty()) {
                // The slider's position is forwarded together with this card's page index, so the
                // caller knows which recommendation's filter moved.
                ColorFilterSlider(colorDetail.colorNumber, color.filterList) { position ->
                    onSliderPositionChanged(page, position)
                }
            }
            // Keeps the color name from sitting too far down when there is no slider: 12 dp gap
            // after a slider, 20 dp when the filter list is empty.
            Spacer(Modifier.height(if (filterList.isNotEmpty()) 12.dp else 20.dp))
            ColorNameHeader(colorDetail)
        }

        // Placed in the outer Box after the Column, so it is drawn over the card's lower area
        // rather than laid out below the name.
        SampleButton(
            colorDetail.buttonColor(),
            color.colorDetail,
            sampleButtonEnabled,
            { onSampleButtonClicked(color) },
            null
        )
    }
}

@Composable
fun RecommendationsPager(pagerState: PagerState, pages: List<@Composable () -> Unit>) {
    // Slow spring so a fling settles gently on the next color page
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        snapAnimationSpec = spring(stiffness = 50f)
    )
    // beyondViewportPageCount = 0 composes no pages outside the viewport, and PageSize.Fill makes
    // each color page as wide as the pager, so one card is visible at a time.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        pageSize = PageSize.Fill,
        beyondViewportPageCount = 0,
        flingBehavior = flingBehavior
    ) { page ->
        pages[page]()
    }
}

/**
 * Display content based only on the state
 */
@Composable
fun VisualizerContent(
    state: State,
    exitRecommendationsScreen: () -> Unit,
    startOver: () -> Unit,
    navigateToVisualizer: () -> Unit,
    onPagerScrolled: (Int) -> Unit,
    onSliderPositionChanged: (Int, Int) -> Unit,
    showSelectSampleModal: (RecommendedColorDetails) -> Unit,
    onUserTipDismiss: () -> Unit,
    returnDialog: () -> Unit
) {
    // The screen color supplies the text color for both the title bar and the carousel tip's page
    // indicator.
    val currentColor = state.screenColor
    val viewType = state.mode
    // Remembered across recompositions and set to true from the wrapped scroll callback below;
    // since the listener fires on entry, it turns true even before the user swipes.
    var hasScrolled by remember { mutableStateOf(false) }
    // Only offered as the title bar's action once state.viewedResults reports that every result
    // was seen; before that the bar gets NoAction.
    val closeCheckmark = IconAction(R.drawable.ic_checkmark, R.string.crt_close_checkmark_description) {
        exitRecommendationsScreen()
    }

    // Routes the system back gesture to the same exit callback as the checkmark and the title
    // bar's close, so every exit path runs one handler.
    BackHandler {
        exitRecommendationsScreen()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The two stage checks are independent ifs. Any other mode leaves the Box empty, with only
        // the back handler active.
        if (viewType == VisualizerStage.RECOMMENDATIONS) {
            RecommendationsScreen(
                recommendedColors = state.recommendedColors,
                showCarouselUserTip = state.showCarouselUserTip,
                contentColor = currentColor.textColor,
                sampleButtonEnabled = state.showSampleButton,
                onSampleButtonClicked = showSelectSampleModal,
                onSliderPositionChanged = onSliderPositionChanged,
                onPagerScrolled = { page ->
                    hasScrolled = true
                    onPagerScrolled(page)
                },
                onUserTipDismiss = onUserTipDismiss
            )
            // Composed after RecommendationsScreen in the same Box, so the transparent bar is
            // drawn over the pager. Its back-arrow action opens returnDialog instead of exiting.
            ModalTitleBar(
                R.string.your_color_recommendations_modal_bar_title,
                if (state.viewedResults.viewedAllResults) closeCheckmark else NoAction,
                Color.Transparent,
                currentColor.textColor,
                0.dp,
                0f,
                { exitRecommendationsScreen() },
                IconAction(R.drawable.ic_back_arrow, R.string.cd_navigate_close) { returnDialog() }
            )
        }
        if (viewType == VisualizerStage.NO_RECOMMENDATIONS) {
            // The state's isExtFeatureFlag is passed as the isEvVehicle parameter, which selects
            // the second subtitle and the extra button there.
            NoRecommendations(state.isExteriorImage, state.isExtFeatureFlag, startOver, navigateToVisualizer)
        }
    }
}

@Composable
fun RealColorVisualizer(imagePath: String, color: VisualizerColor) {
    // Obtained through Koin, so the resume, pause and screen-shown calls below all reach the same
    // view model instance while this screen is shown.
    val viewModel: RealColorVisualizerViewModel = koinViewModel()

    // Keyed on Unit, so the screen-shown call fires once when this enters composition rather than
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown("CRTRealColorVisualizer")
    }
    // Forwards lifecycle resume and pause to the view model for as long as this composable is in
    // composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        viewModel.onPause()
    }

    // BottomEnd alignment places the controls in the lower right corner over the image, inset by
    // the inner Box's 16 dp padding.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .padding(top = 64.dp)
            .wrapContentSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Given a single layer that pairs the photo file at imagePath with the current
        // recommendation's color, and marked not editable.
        com.bumptech.glide.d_2.a(
            "CRTRealColorVisualizer",
            listOf(
                VisualizerLayer(
                    image = VisualizerImage(ImageSourceType.File, imagePath),
                    color = color
                )
            ),
            isEditable = false
        )
        Box(modifier = Modifier.padding(16.dp)) {
            // Receives the same screen name as the screen-shown call above, so events from the
            // controls and from the screen share one label.
            VisualizerControls(
                screenName = "CRTRealColorVisualizer",
                showOverlay = viewModel.showOverlay.value,
                source = "CustomRecommendationsViewFragment",
                content = visualizerControlsContent
            )
        }
    }
}

@Composable
fun ColorBar(
    commerceSettings: CommerceSettings = koinInject(),
    colorItem: ColorBarItem,
    showAddToCartModal: () -> Unit,
    navigateToColorDetail: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(colorItem.backgroundColor)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the number and name the width left over after the buttons, pushing the
        // buttons to the row's end.
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Text(
                text = formatColorNumber(colorItem.colorNumber),
                modifier = Modifier.padding(end = 8.dp),
                color = colorItem.contentColor,
                style = AppTypography.bodyMedium.copy(letterSpacing = 0.0.sp)
            )
            Text(
                text = colorItem.colorName,
                modifier = Modifier.padding(end = 8.dp),
                color = colorItem.contentColor,
                style = AppTypography.titleLarge
            )
        }
        ColorDetailsButton(colorItem.contentColor, navigateToColorDetail)
        Spacer(Modifier.width(24.dp))
        FavoriteButton(colorItem)
        // The cart button and its leading spacer are added or removed together, so the spacing
        // stays even when commerce is disabled.
        if (!commerceSettings.isCommerceDisabled()) {
            Spacer(Modifier.width(24.dp))
            AddToCartButton(colorItem.contentColor) {
                showAddToCartModal()
            }
        }
    }
}

@Composable
fun ColorNameHeader(colorDetail: ColorDetails) {
    // Scrolls vertically so a long color name can still be read inside the card's remaining
    // height.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Locale.ROOT makes the upper-casing independent of the device language, so letters such
        // as i convert the same way everywhere.
        Text(
            text = formatColorNumber(colorDetail.colorNumber).uppercase(Locale.ROOT),
            style = AppTypography.titleSmall.copy(color = colorDetail.textColor, letterSpacing = 1.5.sp)
        )
        Text(
            text = colorDetail.colorName,
            style = AppTypography.displayLarge.copy(
                color = colorDetail.textColor,
                fontSize = 32.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 1.0.sp,
                lineHeight = 40.sp
            )
        )
        Text(
            text = colorDetail.colorFamily,
            style = AppTypography.displaySmall.copy(color = colorDetail.textColor, fontWeight = FontWeight.SemiBold)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorIdeasPopup(
    clearCRT: () -> Unit,
    onDismiss: () -> Unit,
    toCamera: () -> Unit,
    logAnalyticsForUploadPhoto: (String) -> Unit,
    toGallery: () -> Unit
) {
    // Called on every recomposition; the pager's count lambda and the indicator both read the size
    // of this list.
    val colorIdeas = colorIdeas()
    val pagerState = rememberPagerState(pageCount = { colorIdeas.size })
    val scope = rememberCoroutineScope()
    // confirmValueChange always returns true, so every sheet state change is accepted, including
    // swipe-to-dismiss.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false, confirmValueChange = { true })
    val screenWidth = currentScreenSize().width.toInt()
    // Each idea card takes 80% of the screen width, with 10% padding on both sides
    val pageWidth = screenWidth * 0.8
    val sidePadding = screenWidth * 0.1
    // One selection holder shared by every ColorIdeaCard, so all cards read and update the same
    // selected index.
    val selectedPage = remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(ScreenBackground)
    ) {
        IconButton(onClick = onDismiss, modifier = Modifier.systemBarsPadding(), content = closeButtonContent)
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.color_ideas_popup_title),
                modifier = Modifier.padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.displayLarge.copy(
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 32.sp
                )
            )
            Image(painter = painterResource(R.drawable.feature_img_1), contentDescription = "")
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // beyondViewportPageCount equals the page count, so every idea card stays composed
                // even when it is off screen.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.wrapContentHeight(),
                    contentPadding = PaddingValues(horizontal = sidePadding.dp),
                    pageSize = PageSize.Fixed(pageWidth.dp),
                    beyondViewportPageCount = pagerState.pageCount,
                    pageSpacing = 12.dp
                ) { page ->
                    ColorIdeaCard(colorIdeas[page], selectedPage)
                }
                PageIndicator(
                    pageCount = colorIdeas.size,
                    currentPage = pagerState.currentPage,
                    dotSize = 8,
                    spacing = 4
                )
            }
        }
        Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.BottomCenter) {
            IconTextButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                text = stringResource(R.string.sheet_upload_a_photo),
                icon = painterResource(R.drawable.ic_change_photo)
            ) {
                // The clear runs before the sheet opens. show() is a suspend call, so it is
                // launched in the remembered scope rather than called from the click handler.
                clearCRT()
                scope.launch { sheetState.show() }
            }
        }
    }

    // The sheet is composed only while its state is visible. After hide() finishes, the sheet
    // leaves composition.
    if (sheetState.isVisible) {
        // hide() suspends for the animation, so each caller launches it and continues without
        // waiting for the sheet to close.
        val hideSheet: () -> Unit = { scope.launch { sheetState.hide() } }
        UploadPhotoBottomSheet(
            sheetState,
            { hideSheet() },
            {
                // Each source logs its own tag, starts hiding the sheet, and then navigates.
                // Navigation therefore begins while the hide animation is still running.
                logAnalyticsForUploadPhoto("camera_upload")
                hideSheet()
                toCamera()
            },
            {
                logAnalyticsForUploadPhoto("user_upload")
                hideSheet()
                toGallery()
            }
        )
    }
}

@Composable
fun DisabledColorBar(commerceSettings: CommerceSettings = koinInject()) {
    // Mirrors ColorBar's layout with static icons and no click handlers, all tinted
    // DisabledContent. The vertical padding is 16 dp instead of 8 dp.
    Row(
        modifier = Modifier
            .background(DisabledBarBackground)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Text(
                text = stringResource(R.string.color_bar_disabled_label),
                modifier = Modifier.padding(end = 8.dp),
                color = DisabledContent,
                style = AppTypography.bodyMedium.copy(fontSize = 14.sp, letterSpacing = (-0.25).sp)
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_action),
            contentDescription = null,
            tint = DisabledContent
        )
        Spacer(Modifier.width(24.dp))
        Icon(
            painter = painterResource(R.drawable.ic_favorite_outlined),
            contentDescription = stringResource(R.string.cd_unsaved_color),
            tint = DisabledContent
        )
        // Uses the same commerce check as ColorBar, so the enabled and disabled bars show the same
        // set of icons.
        if (!commerceSettings.isCommerceDisabled()) {
            Spacer(Modifier.width(24.dp))
            Icon(
                painter = painterResource(R.drawable.add_to_cart),
                contentDescription = stringResource(R.string.cd_add_to_cart, ""),
                tint = DisabledContent
            )
        }
    }
}

@Composable
fun StatusBarTint(colorDetail: ColorDetails) {
    val window = com.bumptech.glide.e_2.A()
    if (window != null) {
        com.bumptech.glide.e_2.y(window, Color.Transparent, !colorDetail.isDark)
    }
}

@Composable
fun PagerScrollListener(pagerState: PagerState, onPagerScrolled: (Int) -> Unit) {
    // settledPage changes only after a swipe comes to rest, so a drag across several pages reports
    // just the final page. Keying on it restarts the effect for each new page.
    LaunchedEffect(pagerState.settledPage) {
        onPagerScrolled(pagerState.settledPage)
    }
}

@Composable
fun NoRecommendations(
    isExteriorImage: Boolean,
    isEvVehicle: Boolean,
    startOver: () -> Unit,
    navigateToVisualizer: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // The weights split the height 0.8 to text and 0.2 to buttons when the flag is set, or 0.8
        // to 0.1 without it, so the button area shrinks when it holds only one button.
        Column(modifier = Modifier.weight(0.8f), verticalArrangement = Arrangement.Center) {
            Text(
                text = stringResource(
                    if (isExteriorImage) R.string.no_exterior_recommendations_title
                    else R.string.no_recommendations_screen_title
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 42.dp),
                style = AppTypography.displayLarge.copy(
                    color = TitleText,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 36.sp
                )
            )
            // The second subtitle needs both an exterior image and the flag; every other
            // combination shows the general subtitle.
            Text(
                text = stringResource(
                    if (isExteriorImage && isEvVehicle) R.string.no_exterior_recommendations_screen_sub_title_ev
                    else R.string.no_exterior_recommendations_screen_sub_title
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = AppTypography.displaySmall.copy(
                    color = BodyText,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }
        // With the flag set but no exterior image, the taller 0.2 area still holds only the Try
        // Again button.
        Column(modifier = Modifier.weight(if (isEvVehicle) 0.2f else 0.1f)) {
            PrimaryButton(text = stringResource(R.string.try_again), onClick = startOver)
            if (isExteriorImage && isEvVehicle) {
                Spacer(Modifier.height(8.dp))
                SecondaryButton(
                    Modifier.navigationBarsPadding(),
                    stringResource(R.string.no_exterior_recommendations_cta),
                    onClick = navigateToVisualizer
                )
            }
        }
    }
    // Emitted after the Column rather than inside it, so in VisualizerContent's Box it overlays
    // the top of the screen. Its back arrow runs startOver, the same action as Try Again.
    CloseScreenHeader(TitleText, startOver)
}

@Composable
fun CloseScreenHeader(contentColor: Color, closeScreen: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .systemBarsPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon is clickable, not the whole row.
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "CONTENT DESCRIPTION",
            modifier = Modifier.clickable { closeScreen() },
            tint = contentColor
        )
        Text(
            text = "",
            modifier = Modifier.padding(start = 20.dp),
            style = AppTypography.headlineMedium.copy(
                color = contentColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun CarouselUserTip(
    showTip: Boolean,
    pageCount: Int,
    contentColor: Color,
    onUserTipDismiss: () -> Unit,
    pagerState: PagerState
) {
    // The page indicator is the tip's content, so it appears only while showTip is true.
    UserTipPopup(
        stringResource(R.string.user_tip_crt_carousel),
        Alignment.BottomCenter,
        showTip,
        false,
        false,
        onUserTipDismiss
    ) {
        // Reads currentPage, which moves once a swipe passes the halfway point, so the dots can
        // change before the pager settles.
        PageIndicator(
            pageCount = pageCount,
            currentPage = pagerState.currentPage,
            dotSize = 8,
            spacing = 4,
            color = contentColor
        )
    }
}

@Composable
fun PagerWithVisualizer(
    pagerState: PagerState,
    pages: List<@Composable () -> Unit>,
    imagePath: String,
    visualizerColor: VisualizerColor
) {
    // The visualizer is composed after the pager, so it is drawn on top of the pager's
    // top-centered area that ColorCard's padding leaves free.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        RecommendationsPager(pagerState, pages)
        RealColorVisualizer(imagePath, visualizerColor)
    }
}

/**
 * Maps the API color fields onto ColorDetails, taking family as the description and converting the
 * hex string to a Color.
 */
fun ColorResponse.toColorDetails(): ColorDetails {
    return ColorDetails(
        identifier = number,
        name = name,
        color = hexToColor(hex),
        isDark = isDark,
        lrv = lrv.toDoubleOrNull() ?: 0.0,
        description = family
    )
}
