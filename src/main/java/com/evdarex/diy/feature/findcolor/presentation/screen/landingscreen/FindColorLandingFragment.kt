package com.evdarex.diy.feature.findcolor.presentation.screen.landingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.findNavController

import base.BaseFragment

import colorfamilies.ColorFamiliesSection

import colorideas.ColorIdeasBanner

import dialog.DialogBanner

import findcolor.FindColorLandingState
import findcolor.FindColorLandingViewModel

import inspirations.InspirationsSection

import org.koin.androidx.viewmodel.ext.android.viewModel

import screen.ScreenStateHolder

import search.SearchSection

class FindColorLandingFragment : BaseFragment(), ScreenStateHolder {

    /**
     * This is created lazily on first access, which here happens inside the composition.
     */
    val viewModel: FindColorLandingViewModel by viewModel()

    override val contentState: MutableState<Any?> = mutableStateOf(null)

    @Composable
    fun Content(
        state: FindColorLandingState,
        navigator: NavController
    ) {
        ColorIdeasBanner(
            height = 0.dp,
            onColorIdeasClick = viewModel::onColorIdeasClicked
        )

        // The dialog banner appears only while this state flag is set; the other sections always
        // render.
        if (state.showDialogBanner) {
            DialogBanner(
                height = 0.dp,
                onClick = viewModel::openDialog
            )
        }

        ColorFamiliesSection(
            state.colorFamilies,
            onFamilyClick = { viewModel.onColorFamilyClicked(it) },
            onColorClick = { viewModel.onColorClicked(it) }
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        SearchSection(
            state.searchState,
            onSearchClicked = { viewModel.onSearchClicked(it) },
            onCameraClicked = {
                navigator.navigate(
                    SearchAlgolia(searchId = 0)
                )
            }
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        InspirationsSection(
            state.inspirations,
            onItemClick = { nav(Inspiration(it)) },
            onViewGalleryClicked = { nav(LandingPageInspirations()) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            StateView(viewModel) {
                Content(
                    state = it,
                    navigator = composeView.findNavController()
                )
            }
        }
        return composeView
    }
}
