package com.evdarex.diy.feature.cart.presentation.cart

import android.net.Uri
import about.AboutScreen
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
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
import app.cart.ui.CheckoutSyncLambda
import app.cart.ui.SamplesCartClickAction
import app.cart.ui.CheckoutViewModel as SamplesCartViewModel
import androidx.compose.runtime.derivedStateOf
import cart.ColorFilter
import dialog.ConfirmDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import samples.SamplesCartUiState

/**
 * The samples cart screen: the fragment's cart content with the cart view model's state, its
 * removal dialog (the view model's bannerState), the about-samples sheet (AboutScreen, which logs
 * the cart's screen view through SamplesCartClickAction 0), and the screen's ways out: checkout
 * through the view model's checkout action (CartViewModelAction 2), back and links through the
 * NavController.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SamplesCartRoute(
    fragment: SamplesCartFragment,
    viewModel: SamplesCartViewModel,
    view: ComposeView,
) {
    val cart by viewModel.cartState.collectAsState()
    val state = SamplesCartUiState(cart, !cart.hasLoaded, viewModel::addToCart, viewModel::onRemoveClicked)
    val selection by viewModel.bannerState.collectAsState()
    val dialogState = remember {
        derivedStateOf { (selection as? SampleSelection)?.let { ConfirmDialogState(it.model.swIdentifier, it.model.name) } }
    }
    val scope = fragment.viewLifecycleOwner.lifecycleScope
    val navController: NavController = remember { fragment.findNavController() }
    // Whether the about sheet shows samples (true) or colour chips alone (false); null: no sheet.
    val aboutSamples = remember { mutableStateOf<Boolean?>(null) }
    val savedColorsLink = stringResource(R.string.saved_colors_link_for_navGraph)

    fragment.cartContent(
        navigator = navController,
        samplesViewState = state,
        onInfoClick = { aboutSamples.value = it },
        onCancel = { aboutSamples.value = true },
        onIssueChange = { identifier, count ->
            (cart.samples + cart.favoriteColors).firstOrNull { it.swIdentifier == identifier }
                ?.let { viewModel.addToCart(it.copy(colorChip = it.colorChip.copy(quantity = count))) }
        },
        onShow = { navController.openLink(savedColorsLink) },
        onOpenChat = { identifier ->
            val sample = cart.samples.firstOrNull { it.swIdentifier == identifier }
            if (sample != null) {
                viewModel.onRemoveClicked(sample, if (sample.colorChip.quantity > 0) ColorFilter.CC else ColorFilter.PS)
            } else {
                // A saved colour of the empty cart's list: it is no longer saved, and the list is
                // read again (CheckoutSyncLambda 0).
                scope.launch {
                    viewModel.orderRepository.removeFavorites(listOf(identifier))
                    CheckoutSyncLambda(viewModel, 0)(this)
                }
            }
        },
        onOpenChatEventBus = { link -> navController.openLink(link) },
        onFollowOrder = { scope.launch { CartViewModelAction(viewModel, null, 2).invoke() } },
        onHide = { if (!navController.popBackStack()) fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
        onRefresh = {},
    )
    fragment.sampleContent(viewModel, dialogState)

    aboutSamples.value?.let { isSamples ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The sheet's close icon hides it; once it heads for hidden after showing, it leaves the
        // composition.
        LaunchedEffect(sheetState) {
            snapshotFlow { sheetState.targetValue == SheetValue.Hidden }.dropWhile { it }.first { it }
            aboutSamples.value = null
        }
        ModalBottomSheet(onDismissRequest = { aboutSamples.value = null }, sheetState = sheetState) {
            AboutScreen(isSamples, sheetState) { SamplesCartClickAction(fragment, 0).invoke() }
        }
    }
}

private fun NavController.openLink(link: String) {
    runCatching { navigate(Uri.parse(link)) }
}
