/*
 * Shows a Compose screen drawn by ComposeLambdaDispatcher case 15 for this fragment, with a
 * ColorToolsViewModel resolved through Koin, and routes the launcher's picked-image result to that
 * view model's onImagePicked.
 */
package com.evdarex.diy.feature.recommendations.presentation.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.state.LauncherFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.norvatra.ColorToolsViewModel
import adapters.ComposeLambdaDispatcher
import androidx.compose.runtime.Composable
import photos.onImagePicked

class CustomRecommendationsLandingFragment : LauncherFragment() {

    val viewModel : ColorToolsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the callback is already set when the base class's
        // onCreate runs; reading viewModel here also creates it.
        resultCallback = viewModel::onImagePicked
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent(ComposeLambdaDispatcher(15, this@CustomRecommendationsLandingFragment) as @Composable () -> Unit)
        }
    }
}
