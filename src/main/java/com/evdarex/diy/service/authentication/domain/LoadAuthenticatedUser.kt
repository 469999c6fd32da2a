/*
 * When the auth-flow flag is on, looks up the user's status and signs out through
 * AuthStepDispatcher for every status except InvalidSessionError2. When the flag is off it returns
 * at once, with no logging or repository call.
 */
package com.evdarex.diy.service.authentication.domain

import app.featureflags.AppStateStore
import app.repository.CartRepository as ChapterRepository
import prirevan.account.CommerceProfileCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.eventBus

class LoadAuthenticatedUser(
    private val sessionSource: AppStateStore,
    private val userDetailsApi: UserProfileRepository,
    private val userRepository: ChapterRepository,
    private val sessionStore: CommerceProfileCreator,
    private val sessionRefresher: AuthStepDispatcher
) : AuthenticatedUserLoader {
    override suspend operator fun invoke() {
        if (!sessionSource.isAuthFlowEnabled()) {
            return
        }
        eventBus.info("FetchingUserDetails")
        eventBus.debug("LoadAuthenticatedUser.invoke")
        // The InvalidSessionError2 branch only runs an empty block on Dispatchers.IO, so that
        // status is the only one that skips signOut(false).
        when (userDetailsApi.getUserStatus()) {
            is InvalidSessionError2 -> withContext(Dispatchers.IO) {}
            else -> sessionRefresher.signOut(false)
        }
    }
}
