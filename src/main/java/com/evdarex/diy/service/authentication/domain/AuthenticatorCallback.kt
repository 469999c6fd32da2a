/*
 * Adapts the SDK's login callback to a suspended login call that expects Outcome<Unit>. Only
 * onSuccess resumes normally, with Success(Unit); every other handler resumes with an exception,
 * so failures surface as thrown exceptions at the suspension point. Each handler resumes the same
 * continuation once, so the SDK must call just one of them per login. Several handlers first show
 * a QA toast through the reporter. The reporter also supplies the config (network state, auth
 * repository, preference store) and the listener that is told the user id.
 */
package com.evdarex.diy.service.authentication.domain

import com.bumptech.glide.c_2
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver
import com.gigya.android.sdk.interruption.link.ILinkAccountsResolver
import com.gigya.android.sdk.network.GigyaError
import errors.toAuthException
import app.featureflags.FeatureFlags
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import repository.result.Outcome
import repository.result.Success

class AuthenticatorCallback(
    private val continuation: Continuation<Outcome<Unit>>,
    private val reporter: QaToastReporter
) : GigyaLoginCallback<SWAccount>() {

    /**
     * Builds linking data from the conflicting account: regToken from the response map, the login
     * ID as the email, and a provider picked from the resolver's login providers. It then throws
     * that data as ConflictingAccount.
     */
    override fun onConflictingAccounts(response: GigyaApiResponse, resolver: ILinkAccountsResolver) {
        QaToastReporter.showQaErrorToast(reporter, response.statusReason.toString())

        val deps = reporter.config
        // If the key is missing, getOrDefault returns the default instead of throwing.
        val regToken = response.asMap().getOrDefault("regToken", "").toString()
        val providersMap = getRemoteValues()
        val conflictingAccounts = resolver.getConflictingAccounts()

        // Case-insensitive matches are lowered so they match the keys of the flag map. For
        // example, "Google" becomes "google", while unlisted names such as "site" pass through
        // unchanged.
        val providers = conflictingAccounts.loginProviders.map {
            when {
                it.equals("apple", true) -> "apple"
                it.equals("facebook", true) -> "facebook"
                it.equals("google", true) -> "google"
                else -> it
            }
        }
        // Only the first non-site provider is considered; if its login is disabled, fall back to site login.
        val firstEnabledProvider = providers
            .firstOrNull { it != "site" }
            ?.takeIf { providersMap.getOrDefault(it, false) }

        // With providers ["site", "google"] and the google flag on, the provider is "google". With
        // that flag off, or with only "site" present, it is "site".
        val accountData = AccountLinkingData(
            regToken = regToken,
            email = conflictingAccounts.loginID,
            provider = firstEnabledProvider ?: "site"
        )

        val result = ConflictingAccount(accountData)
        continuation.resumeWithException(result)
    }

    override fun onError(error: GigyaError) {
        QaToastReporter.showQaErrorToast(reporter, error.localizedMessage)

        val deps = reporter.config
        val result = when (error.errorCode) {
            // Code 400 is split by connectivity: with a network it becomes a cancellation, without
            // one a network error.
            400 -> if (deps.sessionSource.isNetworkAvailable()) {
                AuthenticationCancelled()
            } else {
                AuthNetworkError()
            }
            // For 403100, 206002 and 206001, the specific exception is used only when c_2.h yields
            // a non-null value for "regToken" from error.data. Otherwise the generic
            // toAuthException mapping applies.
            403100 -> {
                c_2.h(error.data, "regToken")?.let { PendingPasswordChange(it) }
                    ?: error.toAuthException()
            }
            403120, 403000 -> AccountLocked()
            206002 -> {
                // Unlike the 403100 and 206001 branches, this one does not pass the value on; the
                // exception gets null.
                c_2.h(error.data, "regToken")?.let { PendingVerification(null) }
                    ?: error.toAuthException()
            }
            206001 -> {
                c_2.h(error.data, "regToken")?.let { AccountRegistrationNeeded(it) }
                    ?: error.toAuthException()
            }
            403042 -> InvalidCredentials()
            400002 -> MissingRequiredParameter()
            403003 -> InvalidRequestSignature()
            403005, 403007 -> PermissionDenied()
            403043 -> LoginAlreadyInUse()
            500002 -> LoginServerError()
            else -> error.toAuthException()
        }
        // Only results outside this list are reported to the auth repository, before the
        // continuation resumes. For example, InvalidCredentials and AccountLocked are reported,
        // while AccountRegistrationNeeded is not.
        val isReportableError = result !is AccountRegistrationNeeded &&
                result !is PendingVerification &&
                result !is PendingPasswordChange &&
                result !is ConflictingAccount &&
                result !is InvalidRequestSignature &&
                result !is LoginAlreadyInUse &&
                result !is LoginServerError
        if (isReportableError) {
            deps.authRepository.report(AuthenticationError(error))
        }
        continuation.resumeWithException(result)
    }

    override fun onOperationCanceled() {
        val deps = reporter.config
        val result = AuthenticationCancelled()
        continuation.resumeWithException(result)
    }

    override fun onPendingPasswordChange(response: GigyaApiResponse) {
        val deps = reporter.config

        // A missing token falls back to the default rather than failing the callback.
        val regToken = response.asMap().getOrDefault("regToken", "").toString()
        val result = PendingPasswordChange(regToken)
        continuation.resumeWithException(result)
    }

    override fun onPendingRegistration(
        response: GigyaApiResponse,
        resolver: IPendingRegistrationResolver
    ) {
        QaToastReporter.showQaErrorToast(reporter, response.statusReason.toString())

        val deps = reporter.config
        // The token comes from the resolver here, not from the response map as in
        // onPendingPasswordChange.
        val result = AccountRegistrationNeeded(resolver.regToken)
        continuation.resumeWithException(result)
    }

    override fun onPendingVerification(response: GigyaApiResponse, email: String?) {
        val deps = reporter.config
        val result = PendingVerification(null)
        continuation.resumeWithException(result)
    }

    override fun onSuccess(account: SWAccount) {
        // A null uid skips telling the listener the user id but still resumes with Success.
        account.uid?.let {
            reporter.requestFactory.listener.onTitleChanged(it)
        }
        continuation.resume(Success(Unit))
    }

    /**
     * Reads the three provider login flags, each false when unset. The cast requires
     * preferencesStore to be a FeatureFlags; otherwise it throws ClassCastException.
     */
    private fun getRemoteValues(): Map<String, Boolean> {
        return with(reporter.config.preferencesStore as FeatureFlags) {
            mapOf(
                "google" to prefs.getBoolean("feature_google_login", false),
                "apple" to prefs.getBoolean("feature_apple_login", false),
                "facebook" to prefs.getBoolean("feature_facebook_login", false)
            )
        }
    }
}
