/*
 * A suspend lambda class that performs one of three resets on a ColorDataViewModel, chosen by case
 * when invoke runs; the scope argument is never used.
 */
package app.colorupdate

import com.evdarex.diy.R

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.update

import vouchers.VoucherRepository

/**
 * case 0 clears the onboarding-completed flag, case 1 forgets the returning users and shows a snackbar,
 * and any other value forgets which user tips were shown.
 */
class ResetUsersCoroutine(val vm: ColorDataViewModel, cont: Continuation<*>?, val case: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0 -> {
                // A new VoucherRepository is built over the view model's preferences on each run,
                // and false is written through its enabled holder.
                val isNewUser = VoucherRepository(vm.preferences).enabled
                isNewUser.set(false)
            }
            1 -> {
                val reportingManager = vm.preferenceStore
                // The store is cleared before the snackbar fields are set, so if clear throws, no
                // message appears.
                reportingManager.clear()
                val userState = vm.uiState
                userState.update {
                    it.copy(
                        shouldShowSnackBar = true,
                        snackBarMessage = R.string.reset_returning_users_button_snackbar_message
                    )
                }
            }
            else -> {
                // navController is cast to DataStore<Preferences>, and edit removes every key in a
                // single atomic update.
                val appPreferences = vm.colorService
                (appPreferences.navController as DataStore<Preferences>).edit { it.clear() }
            }
        }
    }
}
