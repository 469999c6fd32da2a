package com.evdarex.diy.feature.colorDetail.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.ScrollState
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import base.ImageUploadFragment

import app.colordetail.ColorDetailFragmentArgs
import colordetail.ColorDetailViewModel
import colordetail.ColorSuggestions

import colors.toComposeColor

import com.launchdarkly.sdk.android.ColorFooter

import defaults.ColorIds

import gestures.ColorTouchArea

import image.ColorProperties
import image.UserImageMenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mapper.toSummary
import org.koin.androidx.viewmodel.ext.android.viewModel

import model.ColorModel

import modifiers.withScroll

import palette.PaletteRow

import sheet.ColorSheetButtons

import state.VisibleStateOwner

import title.ColorTitle

import toolbar.ColorDetailToolbar
import toolbar.ToolbarConfig

@OptIn(ExperimentalMaterial3Api::class)
class ColorDetailFragment :
    ImageUploadFragment(),
    VisibleStateOwner {
    val viewModel: ColorDetailViewModel by viewModel()
    override val visibleState: MutableState<Any?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the handler is already set while the base class's
        // onCreate runs.
        imageUploadHandler = viewModel::onImageUploaded
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The navArgs delegate reads the arguments lazily on first access; isUserImage is read
        // later from inside setContent.
        val args by navArgs<ColorDetailFragmentArgs>()
        // A missing identifier is empty and shows no colour.
        val colorId = args.identifier
        // Only the colour code is replaced; every other field of the current color and state is
        // carried over by copy.
        viewModel.uiState.update { state -> state.copy(color = state.color.copy(code = colorId)) }
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState()
            val uiState by viewModel.uiState.collectAsState()
            RenderContent(
                rememberScrollState(),
                LocalView provides composeView,
                viewModel.toolbarConfig,
                arguments?.getBoolean("isUserImage") == true,
                uiState.color,
                scope,
                sheetState,
            ) { findNavController().popBackStack() }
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
                    .padding(vertical = spacing)
                    .withScroll(scrollState)
            ) {
                // The LocalView override applies only to the image header, not to the color list
                // or the footer.
                CompositionLocalProvider(providedValue) {
                    RenderImageHeader(isUserImage, color, spacing) {
                        ColorDetailToolbar(toolbarConfig, onBackClick)
                    }
                }
                RenderColorList(spacing, color, scope, sheetState)
            }
            Box(Modifier, contentAlignment = Alignment.BottomCenter) {
                val isFooterEnabled by viewModel.isFooterEnabled.collectAsState()
                ColorFooter(
                    color.toComposeColor(),
                    color.toSummary(),
                    isFooterEnabled,
                    { viewModel.onFooterClick(color) },
                    null,
                )
            }
        }
    }

    @Composable
    fun RenderColorList(
        spacingSM: Dp,
        color: ColorModel,
        scope: CoroutineScope,
        sheetState: SheetState,
    ) {
        Column(Modifier.padding(horizontal = spacingSM)) {
            val displayColor = color.toComposeColor()
            ColorTitle(color.name, displayColor)
            // Titles are string resource ids; 0 means no section title
            val (coordinatingTitleId, coordinatingColors) = if (color.coordinatingColors.isNotEmpty()) {
                // At most three coordinating colors are shown; an empty source list gives title 0
                // and no colors.
                2132018062 to color.coordinatingColors.take(3).toList()
            } else {
                0 to emptyList()
            }
            val (similarTitleId, similarColors) = if (color.similarColors.isNotEmpty()) {
                // At most four similar colors are shown, with the same empty-list rule.
                2132018063 to color.similarColors.take(4).toList()
            } else {
                0 to emptyList()
            }
            ColorSuggestions(
                color,
                coordinatingTitleId,
                coordinatingColors,
                similarTitleId,
                similarColors,
                { relatedColor -> viewModel.onRelatedColorClick(relatedColor) },
                viewModel::toggleFocusedColor,
            )
            ColorSheetButtons(
                color,
                { scope.launch { sheetState.show() } },
                { scope.launch { sheetState.hide() } },
            )
        }
    }

    @Composable
    fun RenderImageHeader(
        isUserImage: Boolean,
        color: ColorModel,
        spacingSM: Dp,
        image: @Composable () -> Unit,
    ) {
        Column(Modifier) {
            Box(Modifier, contentAlignment = Alignment.BottomEnd) {
                image()
                // matchParentSize covers the Box without changing its measured size, and the
                // maximum zIndex draws the touch area above every sibling, so taps anywhere on the
                // header reach onImageTap.
                ColorTouchArea(
                    Modifier.matchParentSize().zIndex(Float.MAX_VALUE)
                ) { position -> viewModel.onImageTap(position, spacingSM, color) }
                Box(Modifier.padding(end = spacingSM)) {
                    if (isUserImage) {
                        UserImageMenu(
                            state = viewModel.userImageState,
                            onDeleteClick = viewModel::onDeleteUserImage,
                            onDeleteConfirm = viewModel::onDeleteUserImage,
                            onUploadClick = { pickImage() },
                            screenName = "ColorDetailFragment",
                        )
                    }
                }
            }
            Column(Modifier.padding(horizontal = spacingSM)) {
                // Keyed on the color so PaletteRow's remembered state is discarded when a
                // different color is shown.
                key(color) {
                    if (color.palettes.isNotEmpty()) {
                        PaletteRow(
                            color.code,
                            color.palettes,
                            onPaletteClick = { palette -> viewModel.onPaletteClick(palette) },
                        )
                    }
                }
                ColorProperties(color)
            }
        }
    }

    override fun onPause() {
        // Every pending handler is cancelled, then the list is emptied so the same entries are not
        // cancelled again on the next pause; both happen before the base class pauses.
        viewModel.handler.forEach { it.cancel() }
        viewModel.handler.clear()
        super.onPause()
    }
}
