/*
 * Reads and saves username/password pairs through the platform CredentialManager, returning an
 * Outcome instead of letting exceptions escape. Both methods suspend on the manager with the held
 * Context and wrap a normal result in Success. Any Exception is logged by its class name and
 * returned as Failure.
 */
package app.credentials

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import timber.log.Timber

class CredentialRepository(
    private val context: Context,
    private val credentialManager: CredentialManager
) : ApiResultHandler {

    override suspend fun retrieveCredentials(): Outcome<PasswordCredential> =
        try {
            val getPassword: GetCredentialRequest =
                GetCredentialRequest(listOf(GetPasswordOption()))
            val result = credentialManager.getCredential(
                context = context,
                request = getPassword
            )
            // The request asks only for password options, so the credential is cast to
            // PasswordCredential; if the cast fails, the catch below handles it like any other
            // error.
            Success(result.credential as PasswordCredential)
        } catch (e: Exception) {
            when(e) {
                is NoCredentialException, is GetCredentialCancellationException -> {
                    Timber.tag(CredentialRepository::class.java.simpleName)
                    Timber.e("Retrieve credentials failed with ${e::class.java.simpleName} exception")
                }
                else -> {
                    Timber.tag(CredentialRepository::class.java.simpleName)
                    Timber.e("Retrieve credentials failed with ${e::class.java.simpleName} exception: ${e.message ?: ""}")
                }
            }
            Failure(e)
        }


    override suspend fun storeCredentials(
        username: String,
        password: String
    ): Outcome<Unit> = try {
        // The username is stored as the credential id alongside the password.
        val createPasswordRequest: CreatePasswordRequest =
            CreatePasswordRequest(
                id = username,
                password = password
            )
        credentialManager.createCredential(
            context = context,
            request = createPasswordRequest
        )
        Success(Unit)
    } catch (e: Exception) {
        Timber.tag(CredentialRepository::class.java.simpleName)
        Timber.e("Store credentials failed with ${e::class.java.simpleName} exception: ${e.message ?: ""}")
        Failure(e)
    }
}
