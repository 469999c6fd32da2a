package com.evdarex.diy.feature.recommendations.presentation.recommendations

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.checkout2.appScope
import app.norvatra.VisualizerContent
import app.norvatra.VisualizerStage
import dialog.ErrorDialog
import org.koin.compose.LocalKoinScope
import qx.RecommendationsViewModel

/**
 * The recommendations for the user's photo: the photo (the fragment's CapturedImageContent) while
 * its colours are worked out, then the recommended colours on it (VisualizerContent), or none.
 * Leaving the results (the close, the back arrow, system back) asks first, with the open dialog.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
@Composable
fun CustomRecommendationsViewScreen(viewModel: RecommendationsViewModel, onBack: () -> Unit) {
    val visualizer by viewModel.coroutineScope.collectAsState()
    if (visualizer.mode == VisualizerStage.LOADER_VISUALIZER) {
        val photo = visualizer.userImage?.image
        if (photo != null) Column { LocalView.current.findFragment<CustomRecommendationsViewFragment>().CapturedImageContent(photo) }
    } else CompositionLocalProvider(LocalKoinScope provides appScope()) {
        // The app's Koin read afresh for the screens' injections (Compose's remembered default outlives a restarted Koin).
        VisualizerContent(
            state = visualizer,
            exitRecommendationsScreen = viewModel::startOverCRTDialog,
            startOver = viewModel::startOver,
            navigateToVisualizer = onBack,
            onPagerScrolled = viewModel::onPagerScrolled,
            onSliderPositionChanged = { _, _ -> },
            showSelectSampleModal = {},
            onUserTipDismiss = viewModel::dismissCarouselTip,
            returnDialog = viewModel::startOverCRTDialog,
        )
    }
    visualizer.dialogData?.let { ErrorDialog(it, onDismiss = viewModel::dismissStartOverDialog) }
}
