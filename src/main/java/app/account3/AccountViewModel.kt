/*
 * Drives the account screen through one AccountState flow. The auth flag comes from preferences.
 * refreshAccount asks the user repository for the status, fills in the name and day segment, then
 * launches fetchSession, which writes the number into a separate _userState flow. A collector
 * started in init copies that flow into the UI state. signOut and reload both end in
 * refreshAccount, which does nothing while auth is disabled, so updateAuthFlag must have set the
 * flag first.
 */
package app.account3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.colors.StateHolder
import app.featureflags.AppStateStore
import app.logging.AppLogger
import resources.ResourceProvider
import app.session3.DraftStore
import app.ui.selection.CheckmarkOption
import app.ui.selection.MultiStateHolder
import app.ui.util3.ApiEnvironment
import app.analytics.ScreenViewParams
import app.ui.util3.Idle
import app.ui.util3.Initial
import app.user.session.ContactRepository
import app.user.session.DaySegment
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.result.Failure
import repository.result.Success

class AccountViewModel(
    private val preferences: AppStateStore,
    private val signOutUseCase: AuthStepDispatcher,
    private val userRepository: AuthStatusMarker,
    private val clock: ContactRepository,
    colorObject: StateHolder,
    private val snackbarEvents: MultiStateHolder,
    private val tracker: ResourceProvider,
    private val sessionSource: DraftStore,
    val loadingIndicator: ApiEnvironment,
) : ViewModel() {

    /**
     * Starts logged out, with an Unresolved number and the UNKNOWN segment, so greetingRes is 0
     * and qrCodeBitmap is null until a refresh succeeds.
     */
    private val _uiState = MutableStateFlow(
        AccountState(
            isAuthEnabled = false,
            isLoggedIn = false,
            userName = "",
            prireVanNumber = Unresolved,
            qrCodeIsVisible = false,
            daySegment = DaySegment.UNKNOWN
        )
    )
    val uiState: StateFlow<AccountState> = _uiState

    /**
     * Holds the single value for prireVanNumber. The collector in init copies every change into
     * _uiState.
     */
    private val _userState = MutableStateFlow<ScopedWorker>(Unresolved)

    /**
     * updateAuthFlag runs synchronously here, so the flag is set before any refresh. The collector
     * then keeps running for the whole life of the view model.
     */
    init {
        updateAuthFlag()
        viewModelScope.launch {
            // Mirrors the Paint Perks number into the UI state
            _userState.collect { number ->
                _uiState.value = _uiState.value.copy(prireVanNumber = number)
            }
        }
    }

    /**
     * A Failure, or a Success whose number is empty, becomes Unavailable, and only a non-empty
     * number becomes ValidNumber. The UI state changes only through the collector in init.
     */
    private suspend fun fetchSession() {
        when (val number = sessionSource.getAccountSafely()) {
            is Failure -> {
                _userState.value = Unavailable
            }

            is Success -> {
                val value = number.value.number
                if (value.isEmpty()) {
                    _userState.value = Unavailable
                } else {
                    _userState.value = ValidNumber(value)
                }
            }
        }
    }

    private suspend fun refreshAccount() {
        if (!_uiState.value.isAuthEnabled) return

        // The indicator goes to Idle here and back to Initial at the end, and the early return
        // above leaves it untouched. fetchSession runs in its own coroutine, so Initial can be set
        // before the number is known.
        loadingIndicator.setState(Idle)
        AppLogger.info("FetchingUserDetails")
        AppLogger.breadcrumb("AccountViewModel.updateLoggedInStatus")

        when (val status = userRepository.getUserStatus()) {
            is InvalidSessionError2 -> {
                val user = status.payload
                val userName = "${user.firstName} ${user.lastName}"
                // For example, 11:59 gives MORNING, 12:00 gives AFTERNOON because it is not before
                // noon, and 17:00 or later gives NIGHT.
                val daySegment = clock.now().let { now ->
                    when {
                        now.isBefore(LocalTime.NOON) -> DaySegment.MORNING
                        now.isBefore(LocalTime.of(17, 0)) -> DaySegment.AFTERNOON
                        else -> DaySegment.NIGHT
                    }
                }

                _uiState.value = _uiState.value.copy(
                    isLoggedIn = true,
                    userName = userName,
                    daySegment = daySegment
                )
                viewModelScope.launch {
                    fetchSession()
                }
            }

            else -> {
                // Set first so the prireVanNumber copied below is already Unavailable.
                _userState.value = Unavailable
                _uiState.value = _uiState.value.copy(
                    isLoggedIn = false,
                    userName = "",
                    prireVanNumber = _userState.value,
                    daySegment = DaySegment.UNKNOWN
                )
            }

        }
        loadingIndicator.setState(Initial)
    }

    fun signOut() {
        viewModelScope.launch {
            if (!_uiState.value.isAuthEnabled) return@launch
            signOutUseCase()
            snackbarEvents.secondaryState.value = CheckmarkOption(R.string.successful_signout_snackbar_message, null, 2)
            refreshAccount()
            // Runs after refreshAccount, so Unresolved replaces the Unavailable set by the
            // logged-out branch, and the collector copies it into the UI state. The number state
            // returns to its initial value.
            _userState.value = Unresolved
        }
    }

    fun reload() {
        viewModelScope.launch {
            // Reads the flag first, so refreshAccount sees the current preference and not the one
            // read at construction.
            updateAuthFlag()
            refreshAccount()
        }
    }

    fun updateAuthFlag() {
        _uiState.value = _uiState.value.copy(
            isAuthEnabled = preferences.isFeatureAuthEnabled()
        )
    }

    /** Shows the app-wide progress indicator while the account screen waits. */
    fun showProgressIndicator() {
        loadingIndicator.setState(Idle)
    }

    /** Shows or hides the Paint Perks QR code overlay. */
    fun setQrCodeVisible(visible: Boolean) {
        _uiState.value = _uiState.value.copy(qrCodeIsVisible = visible)
    }

    /** Reports the screen shown (the settings tab's name for it). */
    fun logScreenName(screenName: String) {
        tracker.track(app.analytics.ScreenViewParams(screenName))
    }
}
