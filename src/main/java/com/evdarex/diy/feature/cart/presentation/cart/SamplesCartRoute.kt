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
import adapters.SampleSelection
import app.cart.ui.CartViewModelAction
import app.cart.ui.CheckoutViewModel as SamplesCartViewModel
import androidx.compose.runtime.derivedStateOf
import cart.ColorFilter
import dialog.ConfirmDialogState
import kotlinx.coroutines.CoroutineScope
import samples.SamplesCartUiState

/**
 * The samples cart screen: the fragment's cart content with the cart view model's state, its
 * removal dialog (the view model's bannerState), and the screen's ways out: checkout through the
 * view model's checkout action (CartViewModelAction 2), back and links through the NavController.
 */
@Composable
fun SamplesCartRoute(
    fragment: SamplesCartFragment,
    viewModel: SamplesCartViewModel,
    view: ComposeView,
) {
    val cart by viewModel.cartState.collectAsState()
    val state = SamplesCartUiState(cart, isLoading = !cart.hasLoaded)
    val selection by viewModel.bannerState.collectAsState()
    val dialogState = remember {
        derivedStateOf { (selection as? SampleSelection)?.let { ConfirmDialogState(it.model.swIdentifier, it.model.name) } }
    }
    val scope = fragment.viewLifecycleOwner.lifecycleScope
    val navController: NavController = remember { fragment.findNavController() }
    val showInfo = remember { mutableStateOf(false) }
    val savedColorsLink = stringResource(R.string.saved_colors_link_for_navGraph)

    fragment.cartContent(
        navigator = navController,
        samplesViewState = state,
        onInfoClick = { showInfo.value = it },
        onCancel = { showInfo.value = true },
        onIssueChange = { identifier, count ->
            cart.samples.firstOrNull { it.swIdentifier == identifier }
                ?.let { viewModel.addToCart(it.copy(colorChip = it.colorChip.copy(quantity = count))) }
        },
        onShow = { navController.openLink(savedColorsLink) },
        onOpenChat = { identifier ->
            cart.samples.firstOrNull { it.swIdentifier == identifier }?.let {
                viewModel.onRemoveClicked(it, if (it.colorChip.quantity > 0) ColorFilter.CC else ColorFilter.PS)
            }
        },
        onOpenChatEventBus = { link -> navController.openLink(link) },
        onFollowOrder = { scope.launch { CartViewModelAction(viewModel, null, 2).invoke() } },
        onHide = { if (!navController.popBackStack()) fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
        onRefresh = {},
    )
    fragment.sampleContent(viewModel, dialogState)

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
