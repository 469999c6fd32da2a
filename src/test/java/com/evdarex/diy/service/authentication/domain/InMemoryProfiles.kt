/*
 * Implements CartRepository by holding one UserProfile in a MutableStateFlow, so domain code can
 * keep and read the device profile without storage. The visibility, enabled and first-color calls
 * do nothing or answer false.
 */
package com.evdarex.diy.service.authentication.domain

import app.commerce.UserProfile
import app.repository.CartRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** The profile kept on the device, in memory, for tests of the domain alone. */
class InMemoryProfiles : CartRepository {
    override val state = MutableStateFlow<UserProfile?>(null)
    override suspend fun awaitReady() = Unit
    override fun getTitle() = state.value?.commerceId.orEmpty()
    override suspend fun setTitle(value: String) { state.value = (state.value ?: UserProfile()).withCommerceId(value) }
    override suspend fun updateState(newState: UserProfile) { state.value = newState }
    override suspend fun setVisible(visible: Boolean) = Unit
    override suspend fun setEnabled(enabled: Boolean) = Unit
    override suspend fun hasSavedFirstColor() = false
    /**
     * Clears the held profile, so the next read starts from null.
     */
    override suspend fun fetchDashboardData() { state.value = null }
}
