package app.measurement

/** Supplies one measurement flag's value. */
interface PaymentMethodConverter {
    fun getValue(): Any?
}
