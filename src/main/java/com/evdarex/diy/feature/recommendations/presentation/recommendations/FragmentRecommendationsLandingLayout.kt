package com.evdarex.diy.feature.recommendations.presentation.recommendations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.norvatra.ColorToolsViewModel
import app.norvatra.LandingNavigationAction
import app.theme.AppTypography
import buttons.PrimaryButton
import com.evdarex.diy.R
import kotlinx.coroutines.launch
import sheet.PhotoSourceSheet
import theme.ScreenBackground

/**
 * The colour recommendations' landing screen: what the tool does and the button that asks for a
 * photo, from the camera or the photo library. Each start of the screen is reported.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FragmentRecommendationsLandingLayout(viewModel: ColorToolsViewModel) {
    val fragment = LocalView.current.findFragment<CustomRecommendationsLandingFragment>()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    LifecycleEventEffect(Lifecycle.Event.ON_START) { LandingNavigationAction(fragment, 0).invoke() }

    Column(
        modifier = Modifier.fillMaxSize().background(ScreenBackground).systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconButton(onClick = viewModel::toRoot, modifier = Modifier.align(Alignment.Start)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cd_navigate_close))
        }
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.color_ideas_popup_title),
                textAlign = TextAlign.Center,
                style = AppTypography.displayLarge.copy(fontSize = 32.sp, lineHeight = 32.sp),
            )
            Image(painter = painterResource(R.drawable.feature_img_1), contentDescription = null, modifier = Modifier.padding(vertical = 24.dp))
            Text(text = stringResource(R.string.color_ideas_card_subtitle), textAlign = TextAlign.Center)
        }
        PrimaryButton(modifier = Modifier.fillMaxWidth().padding(16.dp), text = stringResource(R.string.sheet_upload_a_photo)) {
            // A fresh run: the photo of an earlier one is forgotten before another is chosen.
            viewModel.resetCRT()
            scope.launch { sheetState.show() }
        }
    }

    if (sheetState.isVisible) {
        PhotoSourceSheet(
            sheetState,
            onDismiss = { scope.launch { sheetState.hide() } },
            onTakePhoto = {
                viewModel.logAnalyticsForUploadPhoto("camera")
                scope.launch { sheetState.hide() }.invokeOnCompletion { viewModel.toCamera() }
            },
            onChooseFromLibrary = {
                viewModel.logAnalyticsForUploadPhoto("library")
                scope.launch { sheetState.hide() }.invokeOnCompletion { fragment.launchImagePicker() }
            },
        )
    }
}
