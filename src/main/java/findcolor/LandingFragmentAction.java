/*
 * Runs one of three actions against the fragment's view model, chosen by kind. Kind 0 emits the
 * exterior-experience event before navigating to the EXTERIOR collections, and kind 1 navigates to
 * COLLECTION. Any other kind starts a coroutine task in the view model scope, logs a screen view,
 * then updates uiState twice in order.
 */
package findcolor;

import androidx.lifecycle.ViewModelKt;

import app.analytics.ScreenViewParams;
import app.colordetail.CoroutineTask;
import app.experience.ExteriorExperience;
import app.findcolor.State;
import app.findcolor.FindColorViewModel;

import com.evdarex.diy.feature.findcolor.presentation.screen.landingscreen.FindColorLandingFragment;

import core.Unit;

import coroutines.Coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;

import functions.Function0;

public final class LandingFragmentAction implements Function0 {
    public final int kind;
    public final FindColorLandingFragment fragment;

    public LandingFragmentAction(FindColorLandingFragment findColorLandingFragment, int i) {
        this.kind = i;
        this.fragment = findColorLandingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FindColorLandingFragment findColorLandingFragment = this.fragment;
                FindColorViewModel viewModel = findColorLandingFragment.getViewModel();
                viewModel.emitEvent(ExteriorExperience.INSTANCE);
                findColorLandingFragment.getViewModel().navigateToAllCollections("EXTERIOR");
                return Unit.INSTANCE;
            case 1:
                this.fragment.getViewModel().navigateToAllCollections("COLLECTION");
                return Unit.INSTANCE;
            default:
                FindColorViewModel viewModel2 = this.fragment.getViewModel();
                // Throws NullPointerException here if the view model is null, before anything is
                // launched.
                viewModel2.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new CoroutineTask(viewModel2, null, 6), 3);
                viewModel2.libraryRepository.logScreenView(new ScreenViewParams("Find Color Landing", null, null, null, null, null, null, 254));
                MutableStateFlow mutableStateFlow = viewModel2.uiState;
                // Each update retries until the compare-and-set succeeds.
                Object value;
                // Each attempt reads the current state and copies from it, so a write by another
                // thread between the read and the set makes the set fail and the copy is rebuilt;
                // the second loop then starts from the state the first one wrote, or a later one.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        State.copy((State) value, null, null, null, null, (Boolean) viewModel2.getLoadingState().getValue(), false, 47))) {}
                Object value1;
                while (!mutableStateFlow.compareAndSet(value1 = mutableStateFlow.getValue(),
                        State.copy((State) value1, null, null, null, null, false, viewModel2.eventSource.isLite(), 31))) {}
                return Unit.INSTANCE;
        }
    }
}
