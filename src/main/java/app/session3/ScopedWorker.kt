package app.session3

import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import repository.result.Outcome

/** The last step of a registration, run for the newly registered user. */
interface ScopedWorker {
    suspend fun runRegistration(data: AuthenticatedUser): Outcome<Unit>
}

typealias RegistrationStep = ScopedWorker

/** Logs in to the commerce service with the user's name and token. */
interface LtpaLogin {
    suspend fun loginWithLtpa(username: String, accessToken: String): Outcome<app.commerce.CommerceData>
}
