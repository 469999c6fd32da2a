package app.featureflags

/** The cart promotion's pricing flag that PromoViewModel holds (nothing reads it yet). */
class PromoPricing
