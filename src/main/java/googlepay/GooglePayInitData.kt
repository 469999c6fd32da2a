package googlepay

/** What Google Pay is started with: the same data the Google Pay button is built from. */
typealias GooglePayInitData = CheckoutSession
