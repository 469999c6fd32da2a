package app.account2

/** The name ShippingDetailsLoader gives the type it implements. */
typealias NorvaTraStep = account.ShippingDetailsSource
