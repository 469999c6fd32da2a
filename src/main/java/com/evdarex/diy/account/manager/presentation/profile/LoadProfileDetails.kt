package com.evdarex.diy.account.manager.presentation.profile

import app.events.EventRegistry
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import profile.ProfileState
import profile.EditProfileDetailsViewModel
import repository.result.Success

class LoadProfileDetails(private val viewModel: EditProfileDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = loadDetails()

    suspend fun loadDetails() {
        with(viewModel) {
            val logger = EventRegistry.eventBus
            logger.log("FetchingUserDetails")
            logger.trace("ProfileViewModel.loadDetails")
            val result = userRepository()
            // Any result other than Success shows the error dialog and leaves the user in uiState
            // unchanged.
            if (result is Success<*>) {
                val user = result.value as AuthenticatedUser
                (uiState as MutableStateFlow<ProfileState>).update { it.copy(user = user) }
            } else {
                dismissDialogState()
            }
        }
    }
}
