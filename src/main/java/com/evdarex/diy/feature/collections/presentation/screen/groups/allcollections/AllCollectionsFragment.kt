/*
 * Hosts the all-collections grid in a ComposeView and passes AllCollectionsScreen both the
 * fragment and that view, so the screen can call fragment members such as showHeader. The
 * scrollState slot required by ScrollStateHolder starts as null and holds whatever scrollable
 * state is later assigned to it.
 */
package com.evdarex.diy.feature.collections.presentation.screen.groups.allcollections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import base.BaseFragment
import scroll.ScrollStateHolder

class AllCollectionsFragment : BaseFragment(), ScrollStateHolder {

    override val scrollState: MutableState<ScrollableState?> = mutableStateOf(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AllCollectionsScreen(
                fragment = this@AllCollectionsFragment,
                composeView = this@apply
            )
        }
    }

    // Header item spanning every column of the grid.
    fun LazyGridScope.showHeader(progress: Float) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            // Progress is used directly as a dp height, so 48f gives a 48 dp-tall spacer and 0f
            // collapses it to nothing.
            Spacer(modifier = Modifier.height(progress.dp))
        }
    }
}
