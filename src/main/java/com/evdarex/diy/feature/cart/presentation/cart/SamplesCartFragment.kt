/*
 * Hosts the samples cart screen as a fragment that renders Compose content and serves as a
 * DialogHost through a mutable dialog state. onCreateView first runs a SamplesCartClickAction
 * bound to this fragment. It then returns a ComposeView whose content is SamplesCartRoute, given
 * the fragment, its view model and the view. cartContent stacks a top bar over the cart list and
 * adds a loading overlay while the state reports loading; the bar's action and title come from
 * samplesInfo and sampleCountLabel. sampleContent shows a confirmation dialog only for a confirm
 * state and sends confirm and dismiss back to the view model.
 */
package com.evdarex.diy.feature.cart.presentation.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import base.BaseFragment
import cartlist.SamplesCartList
import com.google.android.gms.internal.measurement.G1_2
import dialog.ConfirmDialogState
import dialog.DialogHost
import dialog.DialogState
import dialogs.ConfirmationDialog
import java.util.Locale
import loading.LoadingOverlay
import androidx.navigation.NavController as Navigator
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.koin.androidx.viewmodel.ext.android.viewModel
import samples.SamplesCartUiState
import app.cart.ui.CheckoutViewModel as SamplesCartViewModel
import app.cart.ui.SamplesCartClickAction
import theme.AppColors
import theme.AppTypography

class SamplesCartFragment : BaseFragment(), DialogHost {
    /**
     * Resolved lazily by Koin's fragment-scoped viewModel delegate; onCreateView and
     * composeContent both read this property, so they render against the same instance.
     */
    val viewModel: SamplesCartViewModel by viewModel()
    /**
     * Starts as null, meaning no dialog; as a Compose MutableState, any composable reading it
     * recomposes when a new value is set.
     */
    override val samplesState: MutableState<DialogState?> = mutableStateOf(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The cart's screen view and its coroutines (locale, cart, saved colours, sign-in).
        SamplesCartClickAction(this, 1).invoke()
        // A new ComposeView is built on each onCreateView call, so the content is recreated
        // whenever the fragment's view is.
        return ComposeView(requireContext()).apply {
            setContent {
                SamplesCartRoute(
                    fragment = this@SamplesCartFragment,
                    viewModel = viewModel,
                    view = this
                )
            }
        }
    }

    @Composable
    fun cartContent(
        navigator: Navigator,
        samplesViewState: SamplesCartUiState,
        onInfoClick: (Boolean) -> Unit,
        onCancel: () -> Unit,
        onIssueChange: (String, Int) -> Unit,
        onShow: () -> Unit,
        onOpenChat: (String) -> Unit,
        onOpenChatEventBus: (String) -> Unit,
        onFollowOrder: () -> Unit,
        onHide: () -> Unit,
        onRefresh: (Boolean) -> Unit
    ) {
        // The loading overlay is emitted after this Column, in the same parent rather than inside
        // it, so it comes after the bar and list.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
        ) {
            // The navigation click maps to onHide, and the action slot's info icon always reports
            // true.
            G1_2.o(
                navigator,
                containerColor = AppColors.topBar,
                onNavigationClick = { onHide() },
                actions = { samplesInfo(onInfoClick) },
                title = { sampleCountLabel(samplesViewState) }
            )

            // Arguments are positional, so their order must match SamplesCartList's parameters;
            // onCancel is wrapped in a new lambda rather than passed directly.
            SamplesCartList(
                samplesViewState,
                onOpenChatEventBus,
                onIssueChange,
                onOpenChat,
                { onCancel() },
                onShow,
                onFollowOrder,
                onRefresh,
                onHide
            )
        }

        // The overlay is composed only while isLoading is true and leaves composition when it
        // turns false.
        if (samplesViewState.isLoading) LoadingOverlay()
    }

    @Composable
    fun samplesInfo(onInfoClick: (Boolean) -> Unit) {
        // The interaction source is remembered so the ripple keeps its state across
        // recompositions; a click always calls onInfoClick(true), never false.
        Icon(
            painter = painterResource(2131230949),
            contentDescription = "samples information",
            modifier = Modifier
                .padding(12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onInfoClick(true) }
                )
        )
    }

    @Composable
    fun sampleCountLabel(
        count: SamplesCartUiState
    ) {
        Column {
            // Total is selected plus remaining, e.g. 3 selected and 2 remaining give 5, which both
            // picks the plural form and fills its format argument.
            val total = count.selected + count.remaining
            val typography = AppTypography.typography
            Text(
                text = stringResource(2132018086),
                style = typography.titleLarge.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                ),

                )
            // Uppercasing with Locale.ROOT keeps the label independent of the device locale's
            // casing rules, such as Turkish dotted and dotless i.
            Text(
                text = pluralStringResource(2131886083, total, total).uppercase(Locale.ROOT),
                style = typography.labelSmall.copy(
                    color = AppColors.subtitle,
                    fontSize = 12.sp,
                    letterSpacing = 0.75.sp,
                    lineHeight = 16.sp
                )
            )
        }
    }

    @Composable
    fun sampleContent(sample: SamplesCartViewModel, dialogState: State<DialogState?>) {
        // Shared by the dismiss request and the confirm path, so both end by telling the view
        // model the dialog was dismissed.
        val onDismiss = { sample.onDialogDismissed() }

        // Reading the value into a local val lets the is-check smart-cast it for
        // onDialogConfirmed; null or any other dialog type shows nothing.
        val dialog = dialogState.value
        if (dialog is ConfirmDialogState) {
            ConfirmationDialog(
                onDismissRequest = { onDismiss() },
                onConfirm = {
                    sample.onDialogConfirmed(dialog)
                    onDismiss()
                }
            )
        }
    }

    companion object {
        /** The cart's content for [fragment] in [host], with the composer passed by hand (ScreenLambda case 17). */
        @JvmStatic
        fun composeContent(fragment: SamplesCartFragment, host: ComposeView, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.runtime.callComposable(composer) { SamplesCartRoute(fragment = fragment, viewModel = fragment.viewModel, view = host) }
    }
}
