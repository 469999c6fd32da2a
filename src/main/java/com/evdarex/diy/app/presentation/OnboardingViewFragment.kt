/*
 * Hosts a Compose screen in a fragment. The view is a ComposeView whose content comes from a
 * dispatcher built with this fragment. Each start sets the base class's fullscreen tracker to not
 * visible.
 */
package com.evdarex.diy.app.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.state.BaseFragment
import adapters.ComposeLambdaDispatcher
import androidx.compose.runtime.Composable
import app.navigation.OnboardingViewModel
import app.ui3.FragmentVisibilityTracker
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingViewFragment : BaseFragment() {
    /**
     * Koin resolves the view model lazily, on first access.
     */
    val viewModel: OnboardingViewModel by viewModel()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply { setContent(ComposeLambdaDispatcher(17, this@OnboardingViewFragment) as @Composable () -> Unit) }
    
    /**
     * The cast fails at runtime unless fullscreenLazy holds a FragmentVisibilityTracker.
     */
    override fun onStart() {
        super.onStart()
        (fullscreenLazy.value as FragmentVisibilityTracker).setVisible(false)
    }
}
