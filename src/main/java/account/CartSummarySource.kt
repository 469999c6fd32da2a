package account

/** The samples cart as the account tab sums it up (CartSummaryRepository). */
interface CartSummarySource
