/*
 * Builds one scrolling Compose checkout screen that stacks a contact-info section above a payment
 * section, backed by five Koin view models. onCreateView sets content that asks once whether
 * Google Pay is ready and passes the answer to the summary model. It then collects the summary,
 * contact and shipping state flows and hands them to Content. Inside Content, edit actions go to
 * the contact-info model, save and text-change actions go to the billing or payment model, and
 * errors show through the summary model's dialog host.
 */
package com.evdarex.diy.feature.cart.presentation.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import app.state.BaseFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import app.utils.NoticeDialogHost
import androidx.compose.runtime.LaunchedEffect
import googlepay.GooglePayDataProvider
import org.koin.android.ext.android.get
import billing.BillingViewModel
import billing.ContactInfoFormState
import contactinfo.ContactInfoSection
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.OrderSummaryViewModel
import payment.PaymentSection
import payment.PaymentViewModel
import payment.ShippingState
import payment.ShippingViewModel

class ConsolidatedCheckoutFragment : BaseFragment() {

    /**
     * Supplies the per-section states read in Content, receives the Google Pay flag, and owns the
     * error store shown by the dialog host.
     */
    private val summaryModel: OrderSummaryViewModel by viewModel()
    private val contactInfo: ContactInfoViewModel by viewModel()
    private val paymentModel: PaymentViewModel by viewModel()
    private val billingModel: BillingViewModel by viewModel()
    /**
     * Only its state flow is read, as the shipping input to Content.
     */
    private val shippingModel: ShippingViewModel by viewModel()

    @Composable
    fun Content(
        summary: State<ConsolidatedCheckoutState>,
        contactInfo: ContactInfoFormState,
        shipping: ShippingState
    ) {
        // Both sections share one scroll state, so they scroll together as a single page.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ContactInfoSection(
            state = summary.value.contactInfoSection,
            contactInfoState = contactInfo.contactInfoState,
            pageSnapshot = contactInfo.pageSnapshot,
            onEditContactInfo = contactInfoModel()::expandContactInfoSection,
            onCollapseContactInfo = contactInfoModel()::collapseContactInfoSection,
            onSaveClicked = billingModel::save,
            onTextChange = billingModel::onTextChanged,
        )

        PaymentSection(
            state = summary.value.shippingSection,
            shippingItemModelState = shipping.shippingItemModelState,
            orderSummaryMobileModelState = shipping.orderSummaryMobileModelState,
            pageSnapshot = shipping.pageSnapshot,
            onEditContactInfo = { contactInfoModel().expandContactInfoSection() },
            onEditPaymentMode = {},
            onSaveClicked = paymentModel::save,
            onTextChange = paymentModel::onTextChanged,
        )
        }
        // Placed after the scrolling column, so the dialog host is not part of the scrolled
        // content.
        NoticeDialogHost(summaryModel.errorStore)
    }

    /**
     * Content as the hand-expanded dispatcher calls it (app/colordetail/ScreenLambda2.kt case 10), with
     * the composer passed by hand: the contact and shipping forms' states handed in by themselves.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Content(summary: androidx.compose.runtime.MutableState<Any?>, contactInfo: checkout.contact.CheckoutState, shipping: app.address.ui.State, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.runtime.callComposable(composer) {
            // The cast is unchecked, so a value of any other type fails here with a
            // ClassCastException before Content runs.
            val state = summary.value as ConsolidatedCheckoutState
            Content(summary as State<ConsolidatedCheckoutState>, state.copy(contactInfoState = contactInfo.inputData), state.copy(shippingItemModelState = shipping.inputData))
        }

    /**
     * Inside Content, the name contactInfo refers to the form-state parameter, which hides this
     * field. Calls made through this accessor still reach the view model.
     */
    fun contactInfoModel(): ContactInfoViewModel {
        return contactInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Google Pay's status picks the way to pay, as the first commit's Google Pay section reports it.
            LaunchedEffect(Unit) { summaryModel.setGooglePayAvailable(this@ConsolidatedCheckoutFragment.get<GooglePayDataProvider>().isReadyToPay()) }
            // The contact and shipping states are read with .value here, so this block recomposes
            // on each emission. The summary is passed as a State object, so it is read inside
            // Content.
            Content(
                summary = summaryModel.state.collectAsState(),
                contactInfo = contactInfoModel().state.collectAsState().value,
                shipping = shippingModel.state.collectAsState().value,
            )
        }
    }
}
