package app.payment.model

/** PaymentResultCode's companion (its static Companion field). */
class CoroutineScopeProvider
