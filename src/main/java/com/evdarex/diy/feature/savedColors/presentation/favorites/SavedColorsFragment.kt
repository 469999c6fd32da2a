/*
 * Hosts the saved-colours screen in a ComposeView: SavedColorsRoute gets the Koin-injected view
 * model, a top-bar menu button and a tap handler. Tapping a colour navigates to its detail screen,
 * passing the colour's identifier and its colour as a hex string. The menu button draws nothing
 * until loading has finished.
 */
package com.evdarex.diy.feature.savedColors.presentation.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import app.colors.NamedItem
import app.favorites.ui.SavedColorsViewModel
import app.nav.colordetail.ToColorDetail
import base.StateFragment

import favorites.FavoritesLoadState
import favorites.FavoritesMenuIcons

import org.koin.androidx.viewmodel.ext.android.viewModel

import ui.HasState

class SavedColorsFragment : StateFragment(), HasState {
    private val viewModel: SavedColorsViewModel by viewModel()
    override val state: MutableState<Any?> = mutableStateOf(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SavedColorsRoute (
                viewModel = viewModel,
                menuTopAppBar = { menuState, onClick -> MenuButton(menuState, onClick) },
                onItemClick = ::onItemClick,
            )
        }
    }

    // A tapped colour opens its details.
    fun onItemClick(item: NamedItem) {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X zero-pads to six uppercase digits.
        // For example, opaque red 0xFFFF0000 becomes 0xFF0000, giving "#FF0000", and 0xFF0000FF
        // becomes "#0000FF".
        findNavController().navigate(ToColorDetail(item.identifier, "#%06X".format(item.color.toArgb() and 0xFFFFFF)))
    }

    // Nothing is shown until loaded; then the icon depends on the active flag.
    @Composable
    fun MenuButton(menuState: FavoritesLoadState, onClick: () -> Unit) {
        if (menuState.isLoaded) {
            if (!menuState.isActive) {
                IconButton(onClick = onClick, content = FavoritesMenuIcons.inactive)
            } else {
                IconButton(onClick = onClick, content = FavoritesMenuIcons.active)
            }
        }
    }
}
