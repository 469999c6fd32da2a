package app.checkout2

data class ExpandedSectionsState(
    val contactInfoState: CheckoutStep,
    val addressState: CheckoutStep,
    val paymentState: CheckoutStep
) {
    /**
     * paymentState plays no part. Only contact info and address must be COMPLETE.
     */
    val isComplete = contactInfoState == CheckoutStep.COMPLETE &&
            addressState == CheckoutStep.COMPLETE
}
