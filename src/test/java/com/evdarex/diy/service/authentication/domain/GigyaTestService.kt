/*
 * Answers the Gigya SDK's API calls in memory, so authentication code runs its real SDK paths
 * without a network. Each call is first logged by API name and then dispatched on that name
 * against mutable maps of accounts and passwords keyed by login id. signedIn remembers the last
 * successful login, social login, registration or finalized registration. Replies are
 * Gson-serialized maps built by ok and error, or canned maps from loginAnswers and
 * socialRegistrations. Tests fill the maps before acting and read calls afterwards.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaService
import com.gigya.android.sdk.api.GigyaApiResponse
import com.google.gson.Gson

/** A sign-in service for tests: accounts by login id, answering as the Gigya service does. */
class GigyaTestService : GigyaService {
    val accounts = mutableMapOf<String, Map<String, Any?>>()
    val passwords = mutableMapOf<String, String>()
    /**
     * API names in call order, repeats included, for tests that check which requests were made.
     */
    val calls = mutableListOf<String>()
    /**
     * Login id of the current session; it stays null until a login, social login, registration or
     * finalized registration succeeds.
     */
    var signedIn: String? = null
    /**
     * When non-zero, accounts.verifyLogin fails with this code; 0 lets it succeed.
     */
    var sessionError = 0
    /** Login answers given instead of checking the password, by login id. */
    val loginAnswers = mutableMapOf<String, Map<String, Any?>>()
    /** The login id each social provider signs in as, once the provider's own sign-in is done. */
    val socialAccounts = mutableMapOf<String, String>()
    /** The email each social provider signs in with that has no account yet: the service asks for its registration. */
    val socialRegistrations = mutableMapOf<String, String>()

    override fun call(api: String, params: Map<String, Any>, session: GigyaService.SessionInfoHolder): GigyaApiResponse {
        calls += api
        return when (api) {
            "accounts.login" -> {
                val id = params["loginID"] as String
                // A canned answer is checked first, so it wins even over a right password and
                // leaves signedIn unchanged. It holds only the fields the test put in it.
                loginAnswers[id]?.let { return GigyaApiResponse(Gson().toJson(it)) }
                if (passwords[id] != params["password"]) return error(403042, "Invalid LoginID")
                signedIn = id
                ok(accounts.getValue(id) + mapOf("sessionInfo" to mapOf("sessionToken" to "token-$id", "sessionSecret" to "secret")))
            }
            "accounts.notifySocialLogin" -> {
                // A pending registration for the provider wins over a mapped account. Its regToken
                // has the form reg-<email>, which finalizeRegistration turns back into the email.
                socialRegistrations[params["provider"]]?.let {
                    return GigyaApiResponse(Gson().toJson(mapOf("errorCode" to 206001, "errorDetails" to "Account Pending Registration", "statusCode" to 206, "regToken" to "reg-$it")))
                }
                val id = socialAccounts[params["provider"]] ?: return error(403005, "Unauthorized user")
                signedIn = id
                ok(accounts.getValue(id) + mapOf("sessionInfo" to mapOf("sessionToken" to "token-$id", "sessionSecret" to "secret")))
            }
            "accounts.register" -> {
                val email = params["email"] as String
                // A repeated email is refused with 400003, and the stored account and password
                // stay as they were.
                if (email in accounts) return error(400003, "Login identifier exists")
                // The uid counts the accounts already stored: with none stored the new one is u1,
                // and with one it is u2. Accounts made here start unverified.
                accounts[email] = homeowner("u${accounts.size + 1}", email, verified = false)
                passwords[email] = params["password"] as String
                signedIn = email
                ok(accounts.getValue(email) + mapOf("sessionInfo" to mapOf("sessionToken" to "token-$email", "sessionSecret" to "secret")))
            }
            "accounts.verifyLogin" -> if (sessionError != 0) error(sessionError, "Invalid session") else ok(emptyMap())
            // The signed-in account's token, named by its UID.
            "accounts.getJWT" -> signedIn?.let { ok(mapOf("id_token" to "jwt-${accounts.getValue(it)["UID"]}")) } ?: error(403005, "Unauthorized user")
            "accounts.getAccountInfo" -> signedIn?.let { ok(accounts.getValue(it)) } ?: error(403005, "Unauthorized user")
            "accounts.finalizeRegistration" -> {
                // Gets the email back from the token by dropping the reg- prefix that
                // notifySocialLogin added.
                val email = (params["regToken"] as String).removePrefix("reg-")
                // Unlike accounts.register, this creates the account verified and stores no
                // password for it.
                accounts[email] = homeowner("u${accounts.size + 1}", email)
                signedIn = email
                // This reply carries only the session info, without the account fields the other
                // sign-in replies include.
                ok(mapOf("sessionInfo" to mapOf("sessionToken" to "token-$email", "sessionSecret" to "secret")))
            }
            "accounts.setAccountInfo" -> if ("regToken" in params || "removeLoginEmails" in params) ok(emptyMap()) else signedIn?.let { id ->
                // A password change gives the current password and the new one.
                if ("newPassword" in params) {
                    // A wrong current password is refused with 403042, and the stored password
                    // stays.
                    if (params["password"] != passwords[id]) return error(403042, "Invalid password")
                    passwords[id] = params["newPassword"] as String
                    return ok(emptyMap())
                }
                // Any other update merges into the signed-in account: keys in the sent profile
                // JSON replace the stored ones, and sent data is merged the same way when present.
                val account = accounts.getValue(id)
                @Suppress("UNCHECKED_CAST")
                val profile = account["profile"] as Map<String, Any?> + Gson().fromJson(params["profile"] as String, Map::class.java) as Map<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val data = account["data"] as Map<String, Any?> + (params["data"] as? String)?.let { Gson().fromJson(it, Map::class.java) as Map<String, Any?> }.orEmpty()
                // Fields that were not sent keep their old values, because the merged maps replace
                // the old ones whole.
                accounts[id] = account + ("profile" to profile) + ("data" to data)
                ok(emptyMap())
            } ?: error(403005, "Unauthorized user")
            "accounts.resetPassword" -> if (params["loginID"] in accounts) ok(emptyMap()) else error(403047, "Login identifier does not exist")
            "accounts.isAvailableLoginID" -> ok(mapOf("isAvailable" to (params["loginID"] !in accounts)))
            "accounts.otp.sendCode" -> if (params["email"] in accounts) error(400003, "Email already exists") else ok(mapOf("vToken" to "v-${params["email"]}"))
            // The code sent by email is the one the test types: OTP_CODE.
            "accounts.otp.update" -> if (params["code"] == OTP_CODE) ok(emptyMap()) else error(400006, "Invalid parameter value")
            else -> error(400096, "Unsupported $api")
        }
    }

    /**
     * The status fields are added after the body, so they override any errorCode or statusCode the
     * body holds; callId c1 marks a success.
     */
    private fun ok(body: Map<String, Any?>) =
        GigyaApiResponse(Gson().toJson(body + mapOf("errorCode" to 0, "statusCode" to 200, "callId" to "c1")))

    /**
     * Every error has statusCode 400 whatever its errorCode, and callId c2.
     */
    private fun error(code: Int, details: String) =
        GigyaApiResponse(Gson().toJson(mapOf("errorCode" to code, "errorDetails" to details, "statusCode" to 400, "callId" to "c2")))

    companion object {
        // The only code accounts.otp.update accepts.
        const val OTP_CODE = "123456"

        /** A complete account of a homeowner, as the service keeps it. */
        fun homeowner(uid: String, email: String, verified: Boolean = true, phone: String = "5555550100", persona: String = "homeowner") = mapOf(
            "UID" to uid,
            "isVerified" to verified,
            "isRegistered" to true,
            "profile" to mapOf("email" to email, "firstName" to "Ada", "lastName" to "Lovelace", "zip" to "44115", "country" to "US"),
            "data" to mapOf("mobileNumber" to phone, "personaType" to persona),
        )
    }
}
