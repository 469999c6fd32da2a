/*
 * Holds the favourites snack-bar state over a card repository. The state starts hidden, with the
 * default message and zero favourites. The constructor then launches StateUpdateCoroutine with
 * kind 1 for this view model. The two getters expose the same repository and state flow through
 * FavoritesViewModel, returning the fields themselves rather than copies.
 */
package app.colorupdate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1_2;

import com.evdarex.diy.R;

import app.accountdeletion.StateUpdateCoroutine;
import app.cards.CardRepository;
import coroutines.Coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SnackBarViewModel extends ViewModel implements FavoritesViewModel {
    public final CardRepository repository;
    public final MutableStateFlow<FavoritesSnackBarState> state;

    public SnackBarViewModel(CardRepository repository) {
        this.repository = repository;
        state = StateFlowKt.MutableStateFlow(new FavoritesSnackBarState(R.string.default_snackbar_message, 0, false));
        // Launched after the state exists, since the coroutine receives this view model.
        Coroutines.launch(i1_2.d(this), null, null, new StateUpdateCoroutine(this, null, 1), 3);
    }

    /** The repository and state as the snack bar's buttons (TabStateCoroutine) read them. */
    @Override
    public final CardRepository getFavoritesRepository() {
        return repository;
    }

    @Override
    public final MutableStateFlow<FavoritesSnackBarState> getUiState() {
        return state;
    }
}
