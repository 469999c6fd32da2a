package app.colors.sync

/** The sync scheduler's configuration slot; the scheduler reads nothing from it. */
class CheckoutConfig
