/*
 * Holds the checkout screen's state and derives from it what the submit button shows. The derived
 * fields are vals set at construction, so every copy() recomputes them from the new fields. The
 * companion's mask-based copy builds a new state field by field for Java callers.
 */
package app.checkout2

import androidx.annotation.StringRes
import com.evdarex.diy.R

data class CheckoutState(
    val allInfoIsValid: Boolean,
    val sectionStates: ExpandedSectionsState,
    val requiresPayment: Boolean,
    val isGooglePayEnabled: Boolean,
    val selectedPayMethod: PaymentMethod,
    val hasReachedMaxOrders: Boolean
) {
    /**
     * Payment step is ignored: valid info plus COMPLETE contact and address is enough.
     */
    val isReadyToSubmit = allInfoIsValid && sectionStates.isComplete

    /**
     * No payment wins over any method. After that, CC and any unknown method show the card label,
     * and only G_PAY shows the Google Pay button.
     */
    private val buttonLabel = when {
        !requiresPayment -> ButtonLabel.Text(R.string.place_order_button_label)
        selectedPayMethod == PaymentMethod.CC -> ButtonLabel.Text(R.string.pay_with_card_btn)
        selectedPayMethod == PaymentMethod.G_PAY -> ButtonLabel.GooglePay
        else -> ButtonLabel.Text(R.string.pay_with_card_btn)
    }

    @StringRes
    val buttonLabelRes = (buttonLabel as? ButtonLabel.Text)?.labelRes ?: R.string.empty
    /**
     * Exactly one of the two visibilities is 1.0f and the other 0.0f.
     */
    val labelVisible = if (buttonLabel is ButtonLabel.Text) 1.0f else 0.0f
    val googlePayButtonVisible = if (buttonLabel is ButtonLabel.GooglePay) 1.0f else 0.0f

    // Printed under the short name "State"
    override fun toString(): String =
        "State(allInfoIsValid=$allInfoIsValid, sectionStates=$sectionStates, requiresPayment=$requiresPayment, " +
            "isGooglePayEnabled=$isGooglePayEnabled, selectedPayMethod=$selectedPayMethod, hasReachedMaxOrders=$hasReachedMaxOrders)"

    /**
     * Example: mask 34 (bits 2 and 32) keeps sectionStates and hasReachedMaxOrders and takes the
     * rest from the arguments. A clear bit 2 or 16 with a null argument throws.
     */
    companion object {
        /** copy() as the Java callers write it: a set bit in [mask] keeps that field (in declaration order) of [state]. */
        @JvmStatic
        fun copy(
            state: CheckoutState, allInfoIsValid: Boolean, sectionStates: ExpandedSectionsState?, requiresPayment: Boolean,
            isGooglePayEnabled: Boolean, selectedPayMethod: PaymentMethod?, hasReachedMaxOrders: Boolean, mask: Int,
        ) = CheckoutState(
            if (mask and 1 != 0) state.allInfoIsValid else allInfoIsValid,
            if (mask and 2 != 0) state.sectionStates else sectionStates!!,
            if (mask and 4 != 0) state.requiresPayment else requiresPayment,
            if (mask and 8 != 0) state.isGooglePayEnabled else isGooglePayEnabled,
            if (mask and 16 != 0) state.selectedPayMethod else selectedPayMethod!!,
            if (mask and 32 != 0) state.hasReachedMaxOrders else hasReachedMaxOrders,
        )
    }
}
