/*
 * Hosts the profile-editing screen. It reads the screen type from the navigation arguments, starts
 * the view model's asynchronous setup for that type, then renders EditProfileDetailsScreen in a
 * ComposeView.
 */
package com.evdarex.diy.account.manager.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.state.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.EditProfileDetailsFragmentArgs
import profile.ProfileScreen
import profile.ProfileViewModel

class EditProfileDetailsFragment : BaseFragment() {

    val viewModel: ProfileViewModel by viewModel()

    private val args: EditProfileDetailsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // valueOf throws IllegalArgumentException if the argument string matches no ProfileScreen
        // constant.
        val screenType = ProfileScreen.valueOf(args.screenType)
        // Runs on every view creation, so the setup starts again whenever the view is rebuilt.
        viewModel.asyncInit(screenType)

        return ComposeView(requireContext()).apply {
            setContent {
                EditProfileDetailsScreen(viewModel = viewModel)
            }
        }
    }
}
