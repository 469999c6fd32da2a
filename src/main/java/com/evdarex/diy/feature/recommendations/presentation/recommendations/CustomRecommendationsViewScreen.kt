package com.evdarex.diy.feature.recommendations.presentation.recommendations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.color2.DialogData
import buttons.SecondaryButton
import calculator.RecommendedColor
import com.evdarex.diy.R
import com.launchdarkly.sdk.android.H_2
import dialog.ErrorDialog
import images.BitmapImage
import recommendations.CustomRecommendationsViewModel
import theme.ScreenBackground
import topbar.TopBarAction
import topbar.TopBarStyle
import ui.photoFrame
import util.BackPressHandler

/**
 * The recommendations for the user's photo: the photo, then the recommended paint colours (a
 * progress indicator while they are worked out; a way back to another photo when none were
 * found). The top bar, its start-over action and the system back all ask whether to start over.
 */
@Composable
fun CustomRecommendationsViewScreen(viewModel: CustomRecommendationsViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()

    Column(Modifier.fillMaxSize().background(ScreenBackground)) {
        H_2.h(
            R.string.custom_recommendations_title,
            TopBarStyle.Standard,
            onNavigationClick = viewModel::startOverCRTDialog,
            action = TopBarAction(R.drawable.ic_start_over, R.string.cd_start_over, viewModel::startOverCRTDialog),
        )
        BackPressHandler(onBack = viewModel::startOverCRTDialog)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            state.photo?.let { BitmapImage(Modifier.photoFrame().fillMaxWidth(), it) }
            when {
                state.isLoading -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                state.recommendations.isEmpty() -> Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.no_recommendations_screen_title), modifier = Modifier.padding(bottom = 16.dp))
                    SecondaryButton(text = stringResource(R.string.no_exterior_recommendations_cta), onClick = onBack)
                }
                else -> Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    state.recommendations.forEach { RecommendedColorRow(it) }
                }
            }
        }
    }

    if (state.showStartOverDialog) {
        ErrorDialog(
            DialogData(
                title = R.string.crt_discard_results_dialog_title,
                subtitle = R.string.crt_discard_results_dialog_body,
                posButtonLabel = R.string.crt_discard_results_dialog_pos_button,
                negButtonLabel = R.string.crt_discard_results_dialog_neg_button,
                posAction = viewModel::startOver,
            ),
            onDismiss = viewModel::dismissStartOverDialog,
        )
    }
}

/** One recommended paint: its swatch, its name and its number. */
@Composable
private fun RecommendedColorRow(color: RecommendedColor) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(48.dp).background(Color(android.graphics.Color.parseColor(color.hex)), RoundedCornerShape(8.dp)))
        Column(Modifier.padding(start = 12.dp)) {
            Text(color.name)
            Text(color.identifier)
        }
    }
}
