package app.ui.session

import app.ui.util3.ApiEnvironment

/** A view model that holds the sign-in session's state (ApiEnvironment), which its actions set. */
interface SessionStateHandler {
    val sessionState: ApiEnvironment
}
