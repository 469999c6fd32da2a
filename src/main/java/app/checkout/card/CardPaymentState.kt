package app.checkout.card

/**
 * The card payment screen's state as the flow adapter reads it (SuspendMapper cases 19, 21 and 22):
 * the card form, and the section of options with its summary, absent until the options are known.
 */
data class CardPaymentState(val cardForm: Any?, val section: Section?) {
    data class Section(val summary: String?, val items: List<Item>)

    data class Item(val option: Option)

    data class Option(val id: String)
}
