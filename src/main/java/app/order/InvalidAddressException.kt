package app.order

/** The order service did not accept the shipping address (INVALID_ADDRESS). */
class InvalidAddressException : Exception()
