package app.colors

/** Sign-in was started from the account screens: the welcome snackbar greets the user. */
object LoginStateIdle : CheckoutSession()

/** Sign-in follows a new account: the snackbar welcomes a new or returning user. */
class LoginStateNewUser : CheckoutSession()
