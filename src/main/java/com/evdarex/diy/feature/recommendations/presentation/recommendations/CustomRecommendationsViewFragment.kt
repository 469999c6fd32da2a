package com.evdarex.diy.feature.recommendations.presentation.recommendations

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import adapters.BasicColorSheet
import adapters.ComposeLambdaDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Column
import app.checkout2.appScope
import app.colors.NamedItem
import app.norvatra.VisualizerContent
import app.norvatra.VisualizerStage
import app.runtime.callComposable
import dialog.ErrorDialog
import org.koin.compose.LocalKoinScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import base.ViewModelFragment

import com.google.android.gms.internal.measurement.b2_2
import com.launchdarkly.sdk.android.H_2

import images.BitmapImage

import org.koin.androidx.viewmodel.ext.android.viewModel

import qx.RecommendationsViewModel as CustomRecommendationsViewModel

import topbar.TopBarAction
import topbar.TopBarStyle

import ui.HasState

import util.BackPressHandler

/**
 * Screen that shows the custom recommendations for the captured image.
 */
class CustomRecommendationsViewFragment : ViewModelFragment(), HasState, BasicColorSheet {
    override val state: MutableState<Any?> = mutableStateOf(null)
    val viewModel: CustomRecommendationsViewModel by viewModel()
    /** The colour whose sample choice shows (BasicColorSheet); none while it is closed. */
    private val colorState = c2.j1_2<NamedItem?>(null)
    override fun getColorState() = colorState

    override fun onCreate(savedInstanceState: Bundle?) {
        // System back asks whether to start over instead of leaving the screen.
        onBackPressedHandler = { viewModel.startOverCRTDialog() }
        activity?.window?.let {
            b2_2.C(it, false)
            it.isNavigationBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent(ComposeLambdaDispatcher(16, this@CustomRecommendationsViewFragment) as @Composable () -> Unit)
    }

    // Top bar and back handling both ask to start over; the captured image is shown below.
    @Composable
    fun CapturedImageContent(bitmap: Bitmap) {
        H_2.h(
            2132017465,
            TopBarStyle.Standard,
            onNavigationClick = viewModel::startOverCRTDialog,
            action = TopBarAction(2131230952, 2132017295, viewModel::startOverCRTDialog),
        )
        // System back inside this content opens the same dialog as the top bar buttons.
        BackPressHandler(onBack = viewModel::startOverCRTDialog)
        BitmapImage(null, bitmap)
    }

    override fun onStart(){
        // This runs on every start, so recommendations reload after the app returns from the
        // background.
        viewModel.loadRecommendations()
        super.onStart()
    }

    // onResume refreshes the bottom CSS workaround flag of the web content
    override fun onResume() {
        viewModel.apply {
            // State is collected only between resume and pause, because onPause clears the
            // observer jobs.
            collectState(state)
            // Phones get the bottom CSS workaround and tablets do not; the flag is set again on
            // every resume.
            updateState { copy(webWorkaroundBottomCSS = !deviceInfo.isTablet()) }
        }
        super.onResume()
    }

    override fun onPause() {
        viewModel.clearObserverJobs()
        super.onPause()
    }

    companion object {
        /**
         * The screen's content as ComposeLambdaDispatcher case 16 draws it, with the composer passed by
         * hand: the photo (CapturedImageContent) while its colours are worked out, then the recommended
         * colours on it (VisualizerContent), or none. Leaving the results (the close, the back arrow,
         * system back) asks first, with the open dialog; a colour's sample button opens the sample choice.
         */
        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        @JvmStatic
        fun screenContent(fragment: CustomRecommendationsViewFragment, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
            callComposable(composer) {
                val viewModel = fragment.viewModel
                val visualizer by viewModel.coroutineScope.collectAsState()
                if (visualizer.mode == VisualizerStage.LOADER_VISUALIZER) {
                    val photo = visualizer.userImage?.image
                    if (photo != null) Column { fragment.CapturedImageContent(photo) }
                } else CompositionLocalProvider(LocalKoinScope provides appScope()) {
                    // The app's Koin read afresh for the screens' injections (Compose's remembered default outlives a restarted Koin).
                    VisualizerContent(
                        state = visualizer,
                        exitRecommendationsScreen = viewModel::startOverCRTDialog,
                        startOver = viewModel::startOver,
                        navigateToVisualizer = { fragment.findNavController().popBackStack() },
                        onPagerScrolled = viewModel::onPagerScrolled,
                        onSliderPositionChanged = { _, _ -> },
                        showSelectSampleModal = { fragment.setBasicColor(it.selectedColor) },
                        onUserTipDismiss = viewModel::dismissCarouselTip,
                        returnDialog = viewModel::startOverCRTDialog,
                    )
                    // A colour's "Choose a sample" opens the sample choice for it.
                    fragment.showSheet(visualizer.screenColor.color) {}
                }
                visualizer.dialogData?.let { ErrorDialog(it, onDismiss = viewModel::dismissStartOverDialog) }
            }
    }
}
