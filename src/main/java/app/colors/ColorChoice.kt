package app.colors

/** The login states that carry a colour's name (NamedColor) are login states like the others. */
typealias ColorChoice = CheckoutSession
