/*
 * Holds each checkout section's step; complete once contact info and address are COMPLETE,
 * whatever payment is.
 */
package app.checkout2

data class ExpandedSectionsState(
    @JvmField val contactInfoState: CheckoutStep,
    @JvmField val addressState: CheckoutStep,
    val paymentState: CheckoutStep
) {
    val isComplete = contactInfoState == CheckoutStep.COMPLETE &&
            addressState == CheckoutStep.COMPLETE
}
