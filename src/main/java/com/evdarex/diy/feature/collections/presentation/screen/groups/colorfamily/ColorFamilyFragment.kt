/*
 * Shows one colour family. onCreateView reads the group identifier and an optional hex string from
 * the navigation arguments, starts loading that group in the Koin-provided ColorFamilyViewModel,
 * and hosts ColorFamilyScreen. The screen receives the fragment, its ComposeView, the identifier
 * and a resolved colour.
 */
package com.evdarex.diy.feature.collections.presentation.screen.groups.colorfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.colorfamily.ColorFamilyFragmentArgs
import app.colorfamily.ColorFamilyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import scroll.ScrollStateHolder
import theme.DefaultBackground
import util.hexToColor

class ColorFamilyFragment : BaseFragment(), ScrollStateHolder {

    internal val viewModel: ColorFamilyViewModel by viewModel()
    override val scrollState: MutableState<ScrollableState?> = mutableStateOf(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        val args: ColorFamilyFragmentArgs by navArgs()
        // A missing identifier becomes an empty string, and that same value goes both to load and
        // to the screen.
        val groupId = args.groupIdentifier ?: ""
        // Without a defaultHex the colour falls back to DefaultBackground; otherwise hexToColor
        // converts the string.
        val color = args.defaultHex?.let { hexToColor(it) } ?: DefaultBackground
        // This runs inside apply before setContent, so loading starts before the screen's first
        // composition.
        viewModel.load(groupId)
        setContent {
            ColorFamilyScreen(
                fragment = this@ColorFamilyFragment,
                composeView = this@apply,
                groupId = groupId,
                color = color
            )
        }
    }
}
