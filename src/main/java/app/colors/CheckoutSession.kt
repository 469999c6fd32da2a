package app.colors

/**
 * Why the user was sent to sign in, kept in StateHolder until sign-in ends so the app can say
 * something fitting afterwards (EmptyState: from the saved colours' sign-in card or prompt).
 */
abstract class CheckoutSession
