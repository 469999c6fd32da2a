package app.colorupdate

import com.evdarex.diy.R

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import preferencesedit.PreferenceEditAction

/**
 * case 0 clears the new-user flag, case 1 edits the reporting store and shows a snackbar, and any
 * other value edits app preferences.
 */
class ResetUsersCoroutine(val vm: DashboardViewModel, cont: Continuation<*>?, val case: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0 -> {
                val isNewUser = vm.isNewUser
                isNewUser.update(false)
            }
            1 -> {
                val reportingManager = vm.reportingManager
                ya.a_2.k(reportingManager.dataStore, PreferenceEditAction(2, null, 2))
                val userState = vm.uiState
                // The snackbar is set only after the store edit call has returned.
                userState.update {
                    it.copy(
                        showSnackbar = true,
                        snackbarMessage = R.string.reset_returning_users_button_snackbar_message
                    )
                }
            }
            else -> {
                val appPreferences = vm.appPreferences
                // This branch gives no UI feedback.
                ya.a_2.k(appPreferences.dataStore, PreferenceEditAction(2, null, 1))
            }
        }
    }
}
