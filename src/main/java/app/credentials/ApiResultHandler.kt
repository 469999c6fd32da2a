package app.credentials

import androidx.credentials.PasswordCredential
import repository.result.Outcome

/** Saves and looks up the user's password (CredentialRepository, through Credential Manager). */
interface ApiResultHandler {
    suspend fun retrieveCredentials(): Outcome<PasswordCredential>

    suspend fun storeCredentials(username: String, password: String): Outcome<Unit>
}
