package app.scoring

interface Basket {
    val items: List<SelectUiModel>
    val count: Int
    val rate: Double
    val total: Double

    /** Whether the basket's prices are the bulk ones (see hasBulkQuantity). */
    val isValid: Boolean
        get() = hasBulkQuantity

    /** Whether the US terms of sale apply to the basket. */
    val showUSTerms: Boolean
        get() = false

    /**
     * True only when summed peelAndStick quantities reach 4 or more; an empty basket gives false.
     */
    val hasBulkQuantity: Boolean
        get() {
            var count = 0
            for (item in items) count += item.peelAndStick.quantity
            return count > 3
        }
}
