package com.evdarex.diy.feature.recommendations.presentation.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.state.LauncherFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.norvatra.ColorToolsViewModel
import app.norvatra.ColorIdeasPopup
import app.norvatra.LandingNavigationAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import photos.onImagePicked
import com.bumptech.glide.e_2
import theme.AppColors

class CustomRecommendationsLandingFragment : LauncherFragment() {

    val viewModel : ColorToolsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the picked-image callback is already set when
        // LauncherFragment's own onCreate runs. Results are sent straight to the view model.
        resultCallback = viewModel::onImagePicked
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // As ComposeLambdaDispatcher case 15 (this screen's body) does: the screen view on
                // each start, the landing's status bar, then the colour-ideas landing; the library
                // opens the photo picker.
                LifecycleEventEffect(Lifecycle.Event.ON_START) { LandingNavigationAction(this@CustomRecommendationsLandingFragment, 0).invoke() }
                e_2.b(AppColors.landingColor)
                ColorIdeasPopup(viewModel::resetCRT, viewModel::toRoot, viewModel::toCamera, viewModel::logAnalyticsForUploadPhoto) {
                    LandingNavigationAction(this@CustomRecommendationsLandingFragment, 1).invoke()
                }
            }
        }
    }
}
