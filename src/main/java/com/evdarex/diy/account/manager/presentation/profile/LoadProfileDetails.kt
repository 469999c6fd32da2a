package com.evdarex.diy.account.manager.presentation.profile

import app.events.EventRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import profile.EditProfileDetailsViewModel
import repository.result.Success

class LoadProfileDetails(private val viewModel: EditProfileDetailsViewModel) {

    suspend fun loadDetails() {
        with(viewModel) {
            val logger = EventRegistry.logger
            logger.log("FetchingUserDetails")
            logger.trace("ProfileViewModel.loadDetails")
            val result = userRepository.getUser()
            // Any result other than Success goes to handleLoadError and leaves the user in uiState
            // unchanged.
            if (result is Success) {
                val user = result.data
                uiState.update { it.copy(user = user) }
            } else {
                handleLoadError()
            }
        }
    }

    suspend fun loadSession() {
        val sessionRepository = viewModel.sessionRepository
        // Only the session refresh moves to Dispatchers.IO; loadDetails runs on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) { sessionRepository.refreshSession() }
    }
}
