package login

/** The sign-in email step's state (State) under the name its screen and flows use. */
typealias LoginState = State
