/*
 * Holds the notifications screen state in a MutableStateFlow and logs a screen view when
 * constructed. The state starts with both flags true, then the marketing flag is overwritten with
 * the value stored in the repository settings. Toggle requests go through setMarketingEnabled,
 * which hands a kind-0 toggle coroutine to the view model's scope.
 */
package app.notifications;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import k50.c0;

import app.tracking.ResourceProvider;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.analytics.ScreenViewParams;

import vouchers.VoucherRepository;

public final class NotificationsViewModel extends ViewModel {
    public final VoucherRepository repository;
    public final MutableStateFlow state;

    public NotificationsViewModel(VoucherRepository repository, ResourceProvider resourceProvider) {
        this.repository = repository;
        // Permission starts as true; only the marketing flag is loaded here.
        this.state = StateFlowKt.MutableStateFlow(new NotificationState(true, true));
        resourceProvider.logScreenView(new ScreenViewParams("Account - Notifications", null, null, null, null, null, null, 254));
        MutableStateFlow mutableStateFlow = this.state;
        Object value;
        // Compare-and-set loop with mask 1: it keeps the permission flag and replaces marketing
        // with the stored preference.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, NotificationState.copy((NotificationState) value, false, repository.settings.isMarketingEnabled(), 1)));
    }

    /** The screen's state, as the compose screen collects it. */
    @SuppressWarnings("unchecked")
    public final StateFlow<NotificationState> getUiState() {
        return this.state;
    }

    public final void setMarketingEnabled(boolean z) {
        // The coroutine both persists the value and updates the state, so the UI reflects the
        // toggle only after it runs.
        c0.A(ViewModelKt.getViewModelScope(this), null, null, new NotificationToggleCoroutine(this, z, null), 3);
    }
}
