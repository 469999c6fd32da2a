/*
 * Creates a commerce profile at most once per session, using a non-empty session title as the sign
 * that one already exists. createCommerceProfile returns early when the title is set, then tries a
 * login through ltpaLogin. Only when that login gives no user id does it build a request from the
 * UserProfile and pass it to createProfile. createProfile posts the request under a mutex and
 * saves the returned commerce ID as the title. Both paths cast sessionStore to SessionController,
 * so the injected store must implement it.
 */
package app.session3

import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import country.Country.Companion.findCountry
import app.commerce.UserProfile
import app.repository.CartRepository as ChapterRepository
import app.session5.SessionController
import com.evdarex.diy.service.authentication.data.SessionDelayable
import com.evdarex.diy.service.user.data.datasource.CommerceProfileDetails
import com.evdarex.diy.service.user.data.datasource.CreateProfileRequestBody
import com.evdarex.diy.service.user.domain.usecase.profile.CreateProfileError
import com.evdarex.diy.service.user.domain.usecase.profile.CreateProfileNetworkException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import prirevan.account.CommerceProfileCreator
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import api.ProfileSource as ProfileRepository

class CreateCommerceProfileUseCase(
    private val profileRepository: ProfileRepository,
    private val ltpaLoginUseCase: SessionDelayable,
    private val sessionStore: ChapterRepository,
    private val ltpaLogin: LtpaLogin
) : CommerceProfileCreator {

    // Keeps concurrent calls from creating the profile more than once
    private val mutex = Mutex()

    /**
     * The title is checked again inside the lock, so a caller that waited on the mutex sees the ID
     * saved by the first caller and returns Success without posting a second time.
     */
    suspend fun createProfile(profileRequest: CreateProfileRequestBody): Outcome<Unit> {
        return mutex.withLock {

            (sessionStore as SessionController).run {
                if (title.isNotEmpty()) {
                    return Success(Unit)
                }
            }

            val deferredToken = ltpaLoginUseCase.delayBeforeRefresh()

            // The token from delayBeforeRefresh is sent under the Bearer scheme.
            val nativeToken = "Bearer $deferredToken"
            // An HTTP error passes its response body into CreateProfileError. An exception becomes
            // a CreateProfileNetworkException that carries no cause.
            when (val result = profileRepository.postProfile(profileRequest, nativeToken)) {
                is SuccessResult -> {
                    val profileID = result.value.commerceID

                    (sessionStore as SessionController).saveTitle(profileID)
                }
                is HttpErrorResult -> return Failure(CreateProfileError(result.body))
                is ExceptionResult -> return Failure(CreateProfileNetworkException())
            }

            Success(Unit)
        }
    }

    /**
     * This early check runs outside the mutex, and createProfile repeats it under the lock.
     */
    override suspend fun createCommerceProfile(userProfile: UserProfile): Outcome<Unit> {
        (sessionStore as SessionController).run {
            if (title.isNotEmpty()) {
                return Success(Unit)
            }
        }

        val trustedToken = fetchTrustedToken(userProfile)
        // A non-empty user id from the login counts as an existing profile, so the method skips
        // creation and returns Success.
        if (trustedToken == null || trustedToken.isEmpty()) {

            val profileDetails = CommerceProfileDetails(
                firstName = userProfile.firstName,
                lastName = userProfile.lastName,
                country = findCountry(userProfile.country)?.abbreviation ?: "US",
                email = userProfile.email,
                profileId = userProfile.uid,
                professionalType = "HOMEOWNER",
                personaType = "homeowner",
                origin = "MOBILE_CE",
                zipCode = userProfile.zipCode,
                phone = userProfile.phone,
                commerceId = userProfile.commerceId,
                receiveEmail = userProfile.isSubscribed,
                profileType = "homeowner"
            )
            val profileRequest = CreateProfileRequestBody(profileDetails)

            return createProfile(profileRequest)
        }

        return Success(Unit)
    }

    /**
     * Returns the user id from the login result rather than a token, or null when getOrNull yields
     * no value.
     */
    suspend fun fetchTrustedToken(userProfile: UserProfile): String? {

        val deferredToken = ltpaLoginUseCase.delayBeforeRefresh()

        // log in to commerce and read back its user id
        val loginOutcome = ltpaLogin.loginWithLtpa(userProfile.email, deferredToken)
        return loginOutcome.getOrNull()?.userId

    }
}
