/*
 * Implements CredentialManager so that only createCredentialAsync answers: it hands
 * CreateCredentialNoCreateOptionException straight to the callback on the calling thread and
 * ignores the executor and cancellation signal. Every other member throws IllegalStateException
 * through error("not used"). So any path that reads credentials, prepares a get, clears state or
 * asks for the settings intent fails loudly in a test that uses this object.
 * PasswordStepRoutesTest gives it to CredentialRepository, so saving the password after sign-in
 * ends at once instead of waiting for an answer.
 */
package testing

import android.content.Context
import android.app.PendingIntent
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.Executor

/** A phone without a password manager: saving a password fails at once (Robolectric's never answers). */
object NoPasswordManager : CredentialManager {
    /**
     * The error reaches the callback before this call returns, not through [executor].
     */
    override fun createCredentialAsync(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) = callback.onError(CreateCredentialNoCreateOptionException())

    /**
     * Reading a saved credential is not expected in tests that use this object.
     */
    override fun getCredentialAsync(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) = error("not used")

    /**
     * The pending-handle variant is not expected either.
     */
    override fun getCredentialAsync(
        context: Context, pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
        cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) = error("not used")

    /**
     * Preparing a get is not expected either.
     */
    override fun prepareGetCredentialAsync(
        request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>
    ) = error("not used")

    /**
     * Clearing credential state is not expected either.
     */
    override fun clearCredentialStateAsync(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) = error("not used")

    /**
     * Has a declared return type because error returns Nothing.
     */
    override fun createSettingsPendingIntent(): PendingIntent = error("not used")
}

