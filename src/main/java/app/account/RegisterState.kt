package app.account

/** A sign-up step's form: whether what is entered lets the user continue. */
interface RegisterState {
    fun isValid(): Boolean
}
