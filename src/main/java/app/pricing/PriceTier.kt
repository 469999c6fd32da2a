package app.pricing

/** A cart line's price tier: its sample type (colour chips are free, peel-and-stick samples priced). */
typealias PriceTier = cart.ColorFilter
