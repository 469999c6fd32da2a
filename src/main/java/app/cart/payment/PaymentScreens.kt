/*
 * Builds the Compose UI for the payment step of checkout. paymentDetailsSection draws a card with
 * an icon-and-title header, and paymentOptionsScreen fills it with the required-field label and
 * the authorization screen, passing the fragment and both callbacks straight through.
 * googlePayButton and cardPaymentOptions each draw a radio row next to brand marks and report a
 * tap through a no-argument callback. paymentMethodSelector shows an OptionCard only when enabled
 * and hands the option list to PaymentMethodOptions. No state is kept here: the chosen method and
 * the step come from the caller as parameters.
 */
package app.cart.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.checkout2.BillingHeader
import app.checkout2.CheckoutStep
import app.checkout2.OptionCard
import app.checkout2.PaymentMethod2
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R

/**
 * Wraps any content in a full-width card with a rectangle shape, a 16dp bottom margin, the section
 * background colour and 2dp elevation.
 */
@Composable
fun paymentDetailsSection(
    content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.padding(

            bottom = 16.dp,

            ).fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = ColorDefaults.SectionBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        // Section header: payment icon and title, followed by the section content
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription keeps accessibility services from announcing the icon, so
            // only the title text next to it is read.
            Image(painter = painterResource(R.drawable.ic_payment), contentDescription = null)
            Text(text = stringResource(R.string.payment_details_section_header))
        }
        // Content is emitted inside the Card's column after the header row, so it stacks below the
        // title.
        content()
    }
}


/**
 * Handles no payment outcome itself; the fragment, onFailure and onSuccess reach
 * AuthorizePaymentScreen unchanged.
 */
@Composable
fun paymentOptionsScreen(
    fragment: Fragment,
    onFailure: (Any?) -> Unit,
    onSuccess: () -> Unit,
) {
    paymentDetailsSection {
        // Modifier order matters: the 16dp padding comes before background, so the rounded box is
        // inset from the card edges, and the 12dp horizontal padding after it insets the children
        // inside the box.
        Column(
            modifier = j1.c_2.j(
                Modifier.fillMaxWidth()
                    .padding(16.dp)
                    .background(ColorDefaults.infoBoxBackground, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp)
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The label block comes first, and spacedBy puts 8dp between it and the authorization
            // screen.
            requiredFieldLabel()
            app.commerce.util.AppHelpers.AuthorizePaymentScreen(
                fragment = fragment,
                onFailure = onFailure,
                onSuccess = onSuccess,
            )
        }
    }

}

/**
 * Holds no selection state: the radio reflects the selected flag from the caller, and a click only
 * calls onPaymentSelected, so the caller decides which method becomes current.
 */
@Composable
fun googlePayButton(
    selected: Boolean,
    onPaymentSelected: () -> Unit,
) {

    // mergeDescendants with an empty block joins the radio row and the mark into one accessibility
    // node.
    Row(
        modifier = androidx.compose.foundation.layout.c_2.r(Modifier, 3)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    )

    {
        app.support.util.AppHelpers2.LabeledRadioRow(
            label = stringResource(R.string.g_pay_label)

            , selected = selected, onClick = onPaymentSelected
        )
        // Shows the Google Pay mark with an empty label string.
        app.imaging.ImageUtils.LabeledImage(
            label = "",
            labelPainter = painterResource(
                R.drawable
                    .google_pay_mark

            ),
        )


    }

}




/**
 * Uses the same stateless pattern and outer layout as googlePayButton, with the card brand marks
 * in place of the Google Pay mark.
 */
@Composable
fun cardPaymentOptions(
    selected: Boolean,
    onPaymentSelected: () -> Unit,
) {

    Row(
        modifier = androidx.compose.foundation.layout.c_2.r(Modifier, 3)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    )

    {
        app.support.util.AppHelpers2.LabeledRadioRow(
            label = stringResource(R.string.pay_with_card_btn)

            , selected = selected, onClick = onPaymentSelected
        )
        // The nested row keeps the three marks 2dp apart while the outer row's 12dp spacing
        // separates them from the radio.
        Row(
            modifier = androidx.compose.foundation.layout.c_2.r(Modifier, 3),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        )

        {
            app.imaging.ImageUtils.LabeledImage(
                label = "AMEX",
                labelPainter = painterResource(
                    R.drawable
                        .amex

                ),

                )

            app.imaging.ImageUtils.LabeledImage(
                label = "VISA",
                labelPainter = painterResource(
                    R.drawable
                        .visa

                ),

                )

            app.imaging.ImageUtils.LabeledImage(
                label = "MASTERCARD",
                labelPainter = painterResource(
                    R.drawable
                        .master_card

                ),

                )
        }
    }

}


/**
 * Emits nothing when enabled is false. The card is active only when expandedState is EDITING, and
 * the default onAddPayment does nothing when tapped.
 */
@Composable
fun paymentMethodSelector(
    expandedState: CheckoutStep,
    enabled: Boolean,
    selectedPayMethod: PaymentMethod2,
    onPaymentSelected: (PaymentMethod2) -> Unit,
    onAddPayment: () -> Unit = {},
) {
    if (enabled) {
        OptionCard(
            isActive = expandedState == CheckoutStep.EDITING,
            onEditClick = onAddPayment,
            drawableId = R.drawable.ic_payment,
            stringId = R.string.payment_info_screen_header,
            onEdit = {
                PaymentMethodOptions(
                    selectedPayMethod,
                    onPaymentSelected
                )
            },
        )
    }

}




/**
 * Applies 20dp side and 24dp top padding, then stacks the billing header, a 16dp gap, and the
 * required caption in the requiredText colour.
 */
@Composable
fun requiredFieldLabel() {
    Column(
        modifier = Modifier.padding(
            horizontal = 20.dp
        )
            .padding(top = 24.dp),
    ) {
        BillingHeader()
        Spacer(
            Modifier.height(16.dp)
        )
        Text(
            stringResource(R.string.required)

            ,
            style = AppTypography.typography.caption.copy(color = ColorDefaults.requiredText),
        )
        Spacer(
            Modifier.height(0.dp)
        )


    }
}
