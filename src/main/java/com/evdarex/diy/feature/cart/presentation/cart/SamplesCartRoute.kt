package com.evdarex.diy.feature.cart.presentation.cart

import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.evdarex.diy.R
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import samples.SamplesCartViewModel

/**
 * The samples cart screen: the fragment's cart content with the view model's state, its removal
 * dialog, and the screen's ways out (checkout, back, links) through the fragment's NavController.
 */
@Composable
fun SamplesCartRoute(
    fragment: SamplesCartFragment,
    viewModel: SamplesCartViewModel,
    view: ComposeView,
) {
    val state by viewModel.uiState.collectAsState()
    val navController: NavController = remember { fragment.findNavController() }
    val showInfo = remember { mutableStateOf(false) }
    val savedColorsLink = stringResource(R.string.saved_colors_link_for_navGraph)

    fragment.cartContent(
        navigator = navController,
        samplesViewState = state,
        onInfoClick = { showInfo.value = it },
        onCancel = { showInfo.value = true },
        onIssueChange = viewModel::onChipCountChanged,
        onShow = { navController.openLink(savedColorsLink) },
        onOpenChat = viewModel::onRemoveClicked,
        onOpenChatEventBus = { link -> navController.openLink(link) },
        onFollowOrder = { navController.navigate(R.id.toConsolidatedCheckout) },
        onHide = { if (!navController.popBackStack()) fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
        onRefresh = { fragment.viewLifecycleOwner.lifecycleScope.launch { viewModel.refresh() } },
    )
    fragment.sampleContent(viewModel, viewModel.dialogState)

    if (showInfo.value) {
        AlertDialog(
            onDismissRequest = { showInfo.value = false },
            title = { Text(stringResource(R.string.about_samples_title)) },
            text = { Text(stringResource(R.string.about_samples_body)) },
            confirmButton = { TextButton(onClick = { showInfo.value = false }) { Text(stringResource(R.string.ok)) } },
        )
    }
}

private fun NavController.openLink(link: String) {
    runCatching { navigate(Uri.parse(link)) }
}
