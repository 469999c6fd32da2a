/*
 * Shows the login screen as a Compose tree hosted inside a fragment view. onCreateView builds a
 * ComposeView whose content calls LoginContent with zero padding, a fresh LoginUiState and an
 * empty click handler. LoginContent stacks a header image above a padded column that holds the
 * login button, then ends with a spacer. The login action reaches LoginButton only through the
 * onNextClick lambda.
 */
package com.evdarex.diy.account.manager.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import unnamed.BaseFragment
import unnamed.HeaderImage
import unnamed.LoginButton
import unnamed.LoginUiState

internal class LoginFragment : BaseFragment() {
    @Composable
    fun LoginContent(
        modifier : PaddingValues,
        uiState : LoginUiState,
        onNextClick : () -> Unit
    )  {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxHeight()
                .padding(modifier)
            ,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            HeaderImage(
                uiState = uiState,
                onImageClick = { }
            )

            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                LoginButton(
                    onClick = onNextClick
                )
            }
            // Adds 16 dp of empty space below the button column, inside the outer column.
            Spacer(modifier = Modifier.height(16.dp)
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built with requireContext, so this must run while the fragment is attached,
        // or it throws.
        return ComposeView(requireContext()).apply {
            setContent {
                LoginContent(PaddingValues(0.dp), LoginUiState(), onNextClick = {})
            }
        }
    }

}
