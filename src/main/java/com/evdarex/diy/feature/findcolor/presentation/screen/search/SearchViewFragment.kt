/*
 * Shows the search screen as Compose content: onCreateView returns a new ComposeView whose content
 * wraps a ScreenLambda holding this fragment and that view, and onResume sets the window's soft
 * input mode.
 */
package com.evdarex.diy.feature.findcolor.presentation.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.colordetail.ScreenLambda
import androidx.compose.ui.platform.ComposeView
import runtime.ComposableContent
import app.state.BaseFragment

class SearchViewFragment: BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent(
            ComposableContent(
                -1738164503,
                ScreenLambda(19, this, composeView),
                true
            )
        )
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // This changes the activity's window, so the mode stays in place after the fragment
        // leaves, and nothing here restores the previous mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
