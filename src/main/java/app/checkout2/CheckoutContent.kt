/*
 * Builds the checkout screen in Compose from a fragment that holds five view models, and draws
 * either the full screen or just the top bar's close button, depending on the variant. For the
 * full screen it collects each view model's state flow, derives the section state from the main UI
 * state, and passes the resulting values and view-model callbacks down to the child composables.
 * One scroll state and one header-height holder are shared by the top bar's elevation, its title
 * and the collapsing header. The top bar gets a second instance of this class, with variant 1, as
 * its actions slot, so both back paths call navigateUp.
 */
package app.checkout2

import alert.CheckoutAlert
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import banner.StatusBanner
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.checkout.ConsolidatedCheckoutFragment
import messages.MessageHost
import sections.CheckoutSectionList
import theme.ContentBackground
import theme.PageBackground
import topbar.CheckoutTopBar
import topbar.CollapsingHeader

/**
 * Composable content of the checkout screen: variant 0 draws the whole screen,
 * any other variant draws the close icon of the top bar.
 */
class CheckoutContent(
    val fragment: ConsolidatedCheckoutFragment,
    val variant: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                val navController = fragment.findNavController()
                val scrollState = rememberScrollState()
                // The header height is shared by CollapsingHeader, ToolbarTitle and the elevation
                // check. Because it starts at 1, scrolling a single pixel counts as past the
                // header until a larger value is stored.
                val headerHeight = remember { mutableIntStateOf(1) }
                // Each collected state follows the composition's lifecycle owner, and any new
                // emission triggers a recomposition of the readers.
                val uiState = fragment.viewModel.uiState.collectAsStateWithLifecycle()
                val customerState = fragment.customerViewModel.state.collectAsStateWithLifecycle()
                val fulfillmentState = fragment.fulfillmentViewModel.state.collectAsStateWithLifecycle()
                val googlePayState = fragment.googlePayViewModel.state.collectAsStateWithLifecycle()
                val alertState = fragment.alertViewModel.state.collectAsStateWithLifecycle()
                // Wrapping the derived state in remember keeps one derived state across
                // recompositions, so toSectionState runs again only when the UI state value
                // changes.
                val sectionState = remember { derivedStateOf { uiState.value.toSectionState() } }

                // System back does the same thing as the close icon, as long as this content stays
                // composed.
                BackHandler { fragment.findNavController().navigateUp() }
                // The effect is keyed on the event value, so it runs again only when that value
                // changes; emitting an equal event twice in a row does not call the fragment
                // again.
                LaunchedEffect(fulfillmentState.value.event) {
                    fragment.onFulfillmentEvent(fulfillmentState.value)
                }
                com.bumptech.glide.b(PageBackground)

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(PageBackground)
                        .statusBarsPadding()
                ) {
                    // The back button is hidden here because the actions slot provides the close
                    // icon. Since a new variant-1 instance is created on each recomposition, it
                    // keeps no state of its own.
                    CheckoutTopBar(
                        navController = navController,
                        centerTitle = true,
                        showBackButton = false,
                        // Elevated once the header has been scrolled out of view
                        isElevated = scrollState.value >= headerHeight.intValue,
                        containerColor = PageBackground,
                        contentColor = Color.Black,
                        actions = CheckoutContent(fragment, 1),
                        title = { ToolbarTitle(scrollState, headerHeight) }
                    )
                    // The weight takes the height left between the top bar and the Google Pay
                    // section, so only this middle column scrolls and the payment section stays
                    // below it.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .background(ContentBackground)
                            .navigationBarsPadding()
                            .verticalScroll(scrollState)
                    ) {
                        CollapsingHeader(headerHeight, headerContent)
                        Spacer(Modifier.height(24.dp))
                        fragment.SectionsContent(sectionState, customerState.value, fulfillmentState.value)
                        CheckoutSectionList(
                            sectionState.value.sections,
                            uiState.value.isLoading,
                            uiState.value.paymentInfo,
                            { fragment.onSectionAction(it) },
                            null
                        )
                        // The alert is drawn only when the alert state is non-null, after all the
                        // sections.
                        alertState.value?.let { CheckoutAlert(it, null) }
                    }
                    // The Google Pay callbacks are bound method references, so status changes,
                    // button clicks and the unavailable notice go straight to the main view model.
                    GooglePaySection(
                        fragment,
                        googlePayState.value.paymentRequest,
                        uiState.value.isGooglePayEnabled,
                        uiState.value.buttonTextRes,
                        uiState.value.subtotal,
                        uiState.value.total,
                        fragment.viewModel::handleGooglePayStatus,
                        fragment.viewModel::onButtonClicked,
                        fragment.viewModel::showGooglePayUnavailable
                    )
                }
                android.support.v4.media.session.d(0L)
                StatusBanner(null)
                // The dialog is driven by the maxOrdersReached flag, and resetMaxOrdersFlag is
                // handed over so that closing it clears the flag.
                MaxOrdersDialog(
                    uiState.value.maxOrdersReached,
                    fragment.viewModel::resetMaxOrdersFlag
                )
                // The message host is padded below the status bar and is given no additional
                // offset.
                Box(modifier = Modifier.statusBarsPadding()) {
                    MessageHost(offset = 0)
                }
            }

            else -> {
                // The close icon has its own remembered interaction source and a ripple
                // indication, and a click navigates up just like the back handler.
                Icon(
                    painter = painterResource(R.drawable.ic_close_dropcloth),
                    contentDescription = stringResource(R.string.exit_cart_flow),
                    modifier = Modifier
                        .padding(12.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { fragment.findNavController().navigateUp() }
                        )
                )
            }
        }
    }
}
