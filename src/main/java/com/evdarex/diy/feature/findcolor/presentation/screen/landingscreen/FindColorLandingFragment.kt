package com.evdarex.diy.feature.findcolor.presentation.screen.landingscreen

import android.net.Uri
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import androidx.navigation.findNavController

import base.BaseFragment

import app.search.SearchPrompt
import app.ui.action.ColorCollectionsSection
import app.ui.action.ColorsSection

import com.evdarex.diy.R

import findcolor.FindColorLandingCallback
import findcolor.FindColorLandingState
import findcolor.FindColorLandingViewModel
import findcolor.FindColorScreens
import findcolor.LandingFragmentAction

import org.koin.androidx.viewmodel.ext.android.viewModel

import screen.ScreenStateHolder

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
        // Each time the landing shows (LandingFragmentAction 2): its screen view, every list loaded
        // again, and the flags that show the consultation card.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { LandingFragmentAction(this, 2).invoke() }

        FindColorScreens.findColorTitle()

        // The colour ideas banner: the colour recommendations tool, which starts from a photo.
        FindColorScreens.cameraButton(
            bottomPadding = 0.dp,
            onClick = viewModel::onColorIdeasClicked
        )

        // The dialog banner appears only while this state flag is set; the other sections always
        // render.
        if (state.isEnglishOnly) {
            FindColorScreens.externalLinkButton(
                bottomPadding = 0.dp,
                onClick = viewModel::openDialog
            )
        }

        // The colour families (the catalogue's families, one section each, with no colours of
        // their own) open the family; a section with colours opens its collection.
        ColorsSection(
            state.roomColors,
            onEmptyClick = FindColorLandingCallback(this, 3),
            onColorClick = FindColorLandingCallback(this, 1)
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        SearchPrompt(
            onClick = { navigator.navigate(Uri.parse(getString(R.string.search_link))) }
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        ColorCollectionsSection(
            state.colorCollections,
            onCollectionClick = FindColorLandingCallback(this, 1),
            onCTAClicked = { viewModel.navigateToAllCollections("COLLECTION") }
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

    companion object {
        /** The landing's content for [fragment] in [host], with the composer passed by hand (ScreenLambda case 18). */
        @JvmStatic
        fun composeContent(fragment: FindColorLandingFragment, host: View, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.runtime.callComposable(composer) {
                StateView(fragment.viewModel) { fragment.Content(state = it, navigator = host.findNavController()) }
            }
    }
}
