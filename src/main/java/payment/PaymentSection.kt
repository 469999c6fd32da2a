/*
 * Draws the checkout's shipping section from the CheckoutStep it is given. UNKNOWN shows only the
 * header. EDITING shows five address inputs and a save button. COMPLETE shows the saved address,
 * the order summary panel, an order button whose label follows the summary's peel-and-stick count,
 * and an edit link. Both buttons call the same onSaveClicked. Typed edits leave only through
 * onTextChange, one InputModel per change, so the caller owns all form state.
 */
package payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.address.ui.CheckoutShippingInputData
import app.checkout2.CartSummaryState
import app.forminput.InputModel
import app.checkout2.CheckoutStep
import app.cart.ui2.summaryPanel
import com.evdarex.diy.R
import contactinfo.CheckoutInputField

/**
 * The checkout's shipping section: the address form while it is edited, the saved address once
 * complete; then the order's summary panel and the button that places the order (or goes on to payment).
 * Nothing opens before the contact section is done (state UNKNOWN).
 */
@Composable
fun PaymentSection(
    state: CheckoutStep,
    shippingItemModelState: CheckoutShippingInputData,
    orderSummaryMobileModelState: CartSummaryState,
    pageSnapshot: Boolean,
    onEditContactInfo: () -> Unit,
    onEditPaymentMode: () -> Unit,
    onSaveClicked: () -> Unit,
    onTextChange: (InputModel) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.checkout_shipping_info_header), fontWeight = FontWeight.Medium)
        when (state) {
            // return@Column ends the column's content right after the header, so nothing else is
            // drawn until the contact step is done: no form, no summary and no button.
            CheckoutStep.UNKNOWN -> return@Column
            CheckoutStep.EDITING -> {
                // The form is drawn from the input models. Each keystroke goes out through
                // onTextChange and comes back as new state.
                ShippingFields(shippingItemModelState, pageSnapshot, onTextChange)
                Button(onClick = onSaveClicked, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.save_cta_label)) }
            }
            CheckoutStep.COMPLETE -> {
                // The shown address comes from the form data's validator, not from the input
                // models that the EDITING branch edits.
                val address = shippingItemModelState.validator
                Text(address.address1)
                // A blank second address line is left out rather than drawn as an empty row.
                if (address.address2.isNotBlank()) Text(address.address2)
                // City, state and postal code share one line, for example "Toronto, ON M5V2T6".
                Text("${address.city}, ${address.state} ${address.postalCode}")
                summaryPanel(orderSummaryMobileModelState)
                // Any peel-and-stick item (a count of 1 or more) labels the button as paying with
                // a card. A count of 0 keeps the place-order label.
                val label = if (orderSummaryMobileModelState.peelAndStickCount > 0) R.string.pay_with_card_btn else R.string.place_order_button_label
                Button(onClick = onSaveClicked, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text(stringResource(label)) }
                // Editing from the completed state goes through onEditContactInfo, not
                // onSaveClicked.
                TextButton(onClick = onEditContactInfo) { Text(stringResource(R.string.checkout_edit_cta_label)) }
            }
        }
    }
}

/** The shipping form's fields, from its models (the country is the locale's and is not shown). */
@Composable
fun ShippingFields(form: CheckoutShippingInputData, checked: Boolean, onTextChange: (InputModel) -> Unit) {
    CheckoutInputField(form.addressLine1InputModel, checked, onTextChange)
    CheckoutInputField(form.addressLine2InputModel, checked, onTextChange)
    CheckoutInputField(form.cityInputModel, checked, onTextChange)
    CheckoutInputField(form.stateInputModel, checked, onTextChange)
    CheckoutInputField(form.postalCodeInputModel, checked, onTextChange)
}
