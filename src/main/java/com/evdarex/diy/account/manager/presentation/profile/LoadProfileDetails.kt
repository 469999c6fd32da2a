package com.evdarex.diy.account.manager.presentation.profile

import app.events.EventRegistry
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import profile.ProfileState
import profile.EditProfileDetailsViewModel
import repository.result.Success

class LoadProfileDetails(private val viewModel: EditProfileDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The launch form the profile screens use: kind 0 is the first load, 1 the load again once the
     * edits were left unsaved; both read the saved details.
     */
    constructor(viewModel: EditProfileDetailsViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        @Suppress("UNUSED_PARAMETER") kind: Int) : this(viewModel)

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
