package com.evdarex.diy.feature.colorDetail.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

import base.ImageUploadFragment

import app.colordetail.ColorDetailFragmentArgs
import adapters.BasicColorSheet
import app.colordetail.backgroundColor
import app.colordetail.DropdownMenuContent
import app.colordetail.FilterSelector
import app.colordetail.ColorDetailBranchAction
import dialog.ErrorDialog
import app.colordetail.OptionsDropDownConfig
import app.colordetail.colorCollections
import app.colordetail.colorCollectionsSheet
import app.colordetail.colorHeader
import app.colordetail.colorSlider
import app.colordetail.fullColorDetails
import app.colordetail.relatedColorsContent
import app.colors.ColorItem
import app.colordetail.ColorDetailItemHandler
import app.completeprofile.BranchedLambda
import app.colordetail.ColorDetailViewModel
import app.colors.ColorDetailsPageModel
import app.colors.NamedItem
import app.colors.toColorModel
import app.colordetail.RefreshStep

import colors.toComposeColor

import app.colors.savedColorSection
import app.ui.util.ColorWeightedRow

import defaults.ColorIds

import gestures.ColorTouchArea

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

import mapper.toSummary

import model.ColorModel
import app.colors.BasicColorDetails

import modifiers.withScroll

import state.VisibleStateOwner

import toolbar.ColorDetailToolbar
import toolbar.ToolbarConfig

@OptIn(ExperimentalMaterial3Api::class)
class ColorDetailFragment :
    ImageUploadFragment(),
    VisibleStateOwner,
    BasicColorSheet {
    // The view model as the first commit resolves it (ColorDetailBranchAction 0: Koin's, in this
    // fragment's store and scope).
    val viewModel: ColorDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ColorDetailBranchAction(this, 0)() as ColorDetailViewModel
    }
    override val visibleState: MutableState<Any?> = mutableStateOf(null)
    /** The colour whose sample choice shows (BasicColorSheet); none while it is closed. */
    private val colorState = c2.j1_2<NamedItem?>(null)
    override fun getColorState() = colorState
    private val toolbarConfig = ToolbarConfig()
    // The navArgs delegate reads the arguments lazily on first access.
    private val args by navArgs<ColorDetailFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the handler is already set while the base class's
        // onCreate runs.
        imageUploadHandler = ::onImageUploaded
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState()
            val uiState by viewModel.uiState.collectAsState()
            val details = uiState.details
            RenderContent(
                rememberScrollState(),
                LocalView provides composeView,
                toolbarConfig,
                arguments?.getBoolean("isUserImage") == true,
                ColorModel(code = details.identifier, name = details.name, hex = details.hex.ifEmpty { "#FFFFFF" }, isDark = details.isDark),
                details,
                scope,
                sheetState,
            ) { findNavController().popBackStack() }
            // The page's error dialog (a colour that could not load); closing it clears it
            // (ColorDetailBranchAction 2).
            uiState.dialogData?.let { ErrorDialog(it) { ColorDetailBranchAction(this@ColorDetailFragment, 2)() } }
            // The footer's sample button opens the sample choice for the colour shown.
            showSheet(details.backgroundColor) {}
        }
        return composeView
    }

    @Composable
    fun RenderContent(
        scrollState: ScrollState,
        providedValue: ProvidedValue<*>,
        toolbarConfig: ToolbarConfig,
        isUserImage: Boolean,
        color: ColorModel,
        details: ColorDetailsPageModel,
        scope: CoroutineScope,
        sheetState: SheetState,
        onBackClick: () -> Unit,
    ) {
        val spacing = 16.dp
        Column(Modifier) {
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    // The page stands on the colour shown: its text colours are chosen against it.
                    .background(details.backgroundColor)
                    .padding(vertical = spacing)
                    .withScroll(scrollState)
            ) {
                // The LocalView override applies only to the image header, not to the toolbar (its
                // button's ripple needs the page's own view), the color list or the footer.
                ColorDetailToolbar(toolbarConfig, onBackClick)
                CompositionLocalProvider(providedValue) {
                    RenderImageHeader(isUserImage, color, details, spacing, scope, sheetState) { }
                }
                RenderColorList(spacing, details, scope, sheetState)
            }
            Box(Modifier, contentAlignment = Alignment.BottomCenter) {
                // The save CTA and, once the colour is saved, the sample button show once a colour has loaded.
                if (details.identifier.isNotEmpty()) {
                    val item = BasicColorDetails(details.identifier, color.toComposeColor(), details.name, details.isDark)
                    savedColorSection(item) { isSaved, onSave, _ ->
                        ColorWeightedRow(
                            color.toComposeColor(),
                            item,
                            isSaved,
                            { BranchedLambda(3, this@ColorDetailFragment, details).invoke() },
                            { onSave() },
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun RenderColorList(
        spacingSM: Dp,
        details: ColorDetailsPageModel,
        scope: CoroutineScope,
        sheetState: SheetState,
    ) {
        Column(Modifier.padding(horizontal = spacingSM)) {
            colorHeader(details)
            // Titles are string resource ids; 0 means no section title
            val (coordinatingTitleId, coordinatingColors) = if (details.coordinatingColors.isNotEmpty()) {
                // At most three coordinating colors are shown; an empty source list gives title 0
                // and no colors.
                2132018062 to details.coordinatingColors.take(3).toList()
            } else {
                0 to emptyList()
            }
            val (similarTitleId, similarColors) = if (details.similarColors.isNotEmpty()) {
                // At most four similar colors are shown, with the same empty-list rule.
                2132018063 to details.similarColors.take(4).toList()
            } else {
                0 to emptyList()
            }
            relatedColorsContent(
                details,
                coordinatingTitleId,
                coordinatingColors as List<BasicColorDetails>,
                similarTitleId,
                similarColors as List<BasicColorDetails>,
                // A related colour opens its own page.
                ColorDetailItemHandler(this@ColorDetailFragment, 0),
                // Focusing a colour on the photo (a long press) waits for the page's visualizer,
                // which is not drawn yet (README).
                {},
            )
            // The sheet shows the colour's collections or, from the LRV row, what LRV means (the
            // state's sheet type, which FilterSelector sets); dismissing it clears the type.
            val sheetType = viewModel.uiState.collectAsState().value.bottomSheetType
            colorCollectionsSheet(sheetState, sheetType, details.colorCollections) {
                FilterSelector(this@ColorDetailFragment, scope, sheetState, 2).invoke()
            }
        }
    }

    @Composable
    fun RenderImageHeader(
        isUserImage: Boolean,
        color: ColorModel,
        details: ColorDetailsPageModel,
        spacingSM: Dp,
        scope: CoroutineScope,
        sheetState: SheetState,
        image: @Composable () -> Unit,
    ) {
        Column(Modifier) {
            Box(Modifier, contentAlignment = Alignment.BottomEnd) {
                image()
                // matchParentSize covers the Box without changing its measured size, and the touch
                // area draws above the header image, so taps on it reach onImageTap; the photo menu,
                // drawn after it, takes its own taps.
                ColorTouchArea(
                    Modifier.matchParentSize()
                ) { }
                Column(Modifier.padding(end = spacingSM)) {
                    if (isUserImage) {
                        val userImage = viewModel.uiState.collectAsState().value.userImage
                        val menu = OptionsDropDownConfig(
                            remember { mutableStateOf(false) },
                            false,
                            userImage != null,
                            {},
                            // Deleting forgets the user's photo (RefreshStep's source refresh).
                            { viewModel.viewModelScope.launch(block = RefreshStep(viewModel, null, 7)) },
                        )
                        DropdownMenuContent(0, menu, scope) { ColorDetailBranchAction(this@ColorDetailFragment, 1)() }(this)
                    }
                }
            }
            Column(Modifier.padding(horizontal = spacingSM)) {
                // Keyed on the color so the strip's remembered state is discarded when a
                // different color is shown.
                key(details.identifier) {
                    val strip = details.sliderColors as List<ColorItem>
                    if (strip.isNotEmpty()) {
                        colorSlider(details.identifier, strip) { position ->
                            // A colour of the strip is shown in place.
                            ColorDetailItemHandler(this@ColorDetailFragment, 1)(strip[(position * strip.lastIndex).roundToInt()] as BasicColorDetails)
                        }
                    }
                }
                fullColorDetails(
                    details,
                    { FilterSelector(this@ColorDetailFragment, scope, sheetState, 0).invoke() },
                    { FilterSelector(this@ColorDetailFragment, scope, sheetState, 1).invoke() },
                )
            }
        }
    }

    companion object {
        /** The footer's sample button (BranchedLambda 3): the sample choice opens for the details shown. */
        fun onDetailsLoaded(fragment: ColorDetailFragment, details: ColorDetailsPageModel) = fragment.setBasicColor(details.toColorModel())
    }

    /**
     * The picked photo is kept as the user's photo, in the page's visualization experience; the
     * page takes it from there (RefreshStep 4), as it does on each resume.
     */
    private fun onImageUploaded(uri: Uri) {
        val bitmap = viewModel.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        viewModel.viewModelScope.launch { viewModel.sampleRepo.loadBitmap(bitmap, null, viewModel.uiState.value.visualizationExperience) }
    }

    /**
     * The page starts each time it shows (BranchedLambda 1): its scenes, its flows and the colour's
     * load (ColorDetailSuspendAction case 0; a missing identifier is empty and shows no colour).
     */
    override fun onResume() {
        super.onResume()
        BranchedLambda(1, this, args).invoke()
    }

    override fun onPause() {
        // Every pending handler is cancelled, then the list is emptied so the same entries are not
        // cancelled again on the next pause; both happen before the base class pauses.
        viewModel.pendingItems.forEach { (it as Job).cancel() }
        viewModel.pendingItems.clear()
        super.onPause()
    }
}
