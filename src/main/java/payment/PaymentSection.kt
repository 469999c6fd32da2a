package payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.checkout2.AddressForm
import app.checkout2.CartSummaryState
import app.checkout2.CheckoutField
import app.checkout2.CheckoutStep
import cartlist.formatPrice
import com.evdarex.diy.R
import contactinfo.CheckoutTextField

/**
 * The checkout's shipping section: the address form while it is edited, the saved address once
 * complete; then the order summary and the button that places the order (or goes on to payment).
 * Nothing opens before the contact section is done (state UNKNOWN).
 */
@Composable
fun PaymentSection(
    state: CheckoutStep,
    shippingItemModelState: AddressForm,
    orderSummaryMobileModelState: CartSummaryState,
    pageSnapshot: Set<CheckoutField>,
    onEditContactInfo: () -> Unit,
    onEditPaymentMode: () -> Unit,
    onSaveClicked: () -> Unit,
    onTextChange: (CheckoutField, String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.checkout_shipping_info_header), fontWeight = FontWeight.Medium)
        when (state) {
            CheckoutStep.UNKNOWN -> return@Column
            CheckoutStep.EDITING -> {
                CheckoutTextField(R.string.address_line_1_input_label, shippingItemModelState.line1, CheckoutField.ADDRESS_LINE_1, pageSnapshot, R.string.required_error_message, onTextChange)
                CheckoutTextField(R.string.address_line_2_input_label, shippingItemModelState.line2, CheckoutField.ADDRESS_LINE_2, pageSnapshot, R.string.required_error_message, onTextChange)
                CheckoutTextField(R.string.city_input_label, shippingItemModelState.city, CheckoutField.CITY, pageSnapshot, R.string.required_error_message, onTextChange)
                CheckoutTextField(R.string.state_input_label, shippingItemModelState.state, CheckoutField.STATE, pageSnapshot, R.string.quebec_input_footer_error_message, onTextChange)
                CheckoutTextField(R.string.postal_code_input_label, shippingItemModelState.zipCode, CheckoutField.ZIP_CODE, pageSnapshot, R.string.invalid_zip_error_message, onTextChange)
                Button(onClick = onSaveClicked, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.save_cta_label)) }
            }
            CheckoutStep.COMPLETE -> {
                Text(shippingItemModelState.line1)
                if (shippingItemModelState.line2.isNotBlank()) Text(shippingItemModelState.line2)
                Text("${shippingItemModelState.city}, ${shippingItemModelState.state} ${shippingItemModelState.zipCode}")
                OrderSummary(orderSummaryMobileModelState)
                val label = if (orderSummaryMobileModelState.peelAndStickCount > 0) R.string.pay_with_card_btn else R.string.place_order_button_label
                Button(onClick = onSaveClicked, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text(stringResource(label)) }
                TextButton(onClick = onEditContactInfo) { Text(stringResource(R.string.checkout_edit_cta_label)) }
            }
        }
    }
}

/** The order's counts, tax, delivery fee and total. */
@Composable
fun OrderSummary(summary: CartSummaryState) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        HorizontalDivider()
        Text(stringResource(R.string.order_summary_title), fontWeight = FontWeight.Medium, modifier = Modifier.padding(vertical = 8.dp))
        SummaryRow(stringResource(R.string.order_summary_color_chips, summary.colorChipCount), stringResource(R.string.free))
        if (summary.peelAndStickCount > 0) {
            SummaryRow(stringResource(R.string.order_summary_peel_and_stick, summary.peelAndStickCount), formatPrice(summary.peelAndStickFee))
        }
        summary.tax?.let { SummaryRow(stringResource(R.string.estimated_tax), formatPrice(it)) }
        summary.deliveryFee?.let { SummaryRow(stringResource(R.string.retail_delivery_fee), formatPrice(it)) }
        SummaryRow(stringResource(R.string.total), formatPrice(summary.total))
    }
}

@Composable
private fun SummaryRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(label, modifier = Modifier.weight(1f))
        Text(value)
    }
}
