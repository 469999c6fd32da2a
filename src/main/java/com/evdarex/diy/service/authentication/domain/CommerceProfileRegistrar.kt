/*
 * Runs a registration step in two stages: it first syncs account details through the registration
 * API and throws when that fails, then builds a commerce profile from the same user data and
 * submits it. Only the sync stage can fail the result, and a GigyaException from it becomes a
 * Failure. Commerce profile errors are logged and swallowed.
 */
package com.evdarex.diy.service.authentication.domain

import app.session3.RegistrationStep
import com.evdarex.diy.service.authentication.data.GigyaException
import logging.Logger
import mapper.toUserProfile
import prirevan.account.CommerceProfileCreator
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class CommerceProfileRegistrar(
    private val registrationApi: AuthResultMarker2,
    private val commerceApi: CommerceProfileCreator
) : RegistrationStep {

    override suspend fun runRegistration(data: AuthenticatedUser): Outcome<Unit> {
        return try {
            // Must finish first; if it throws, createCommerceProfile is skipped.
            awaitRegistration(data)
            createCommerceProfile(data)
            Success(Unit)
        } catch (e: GigyaException) {
            // Only GigyaException is caught; any other exception thrown by the sync stage
            // propagates to the caller.
            Failure(e)
        }
    }

    // Throws the failure's error, or a GigyaException when the failure carries none.
    suspend fun awaitRegistration(data: AuthenticatedUser) {
        val result = registrationApi.syncAccountDetails(data)
        if (result is Failure<*>) {
            throw result.error ?: GigyaException(null)
        }
    }

    // Errors here are only logged; they never fail the registration.
    suspend fun createCommerceProfile(data: AuthenticatedUser) {
        try {
            // Conversion sits inside the try, so its exceptions are logged as well.
            val commerceProfile = data.toUserProfile()
            val result = commerceApi.createCommerceProfile(commerceProfile)
            if (result is Failure) {
                Logger.log(result.error, "Commerce profile creation failed during registration for user ${data.uid}")
            }
        } catch (e: Exception) {
            Logger.log(e, "Unexpected error creating commerce profile during registration for user ${data.uid}")
        }
    }

}
