/*
 * View model that keeps a cart repository and a uiState holder created from State(false), so the
 * first color starts out as not yet saved. Its constructor hands a StateUpdateCoroutine built for
 * this instance, together with the viewModelScope, to k50.c0.A.
 */
package app.colorupdate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.accountdeletion.StateUpdateCoroutine;
import app.repository.CartRepository;
import n50.j1_2;

public final class ColorUpdateViewModel2 extends ViewModel {
    public final CartRepository repository;
    public final j1_2<State> uiState;

    public ColorUpdateViewModel2(CartRepository repository) {
        this.repository = repository;
        this.uiState = n50.n_2.c(new State(false));
        StateUpdateCoroutine stateUpdateCoroutine = new StateUpdateCoroutine(this, null, 3);
        k50.c0.A(ViewModelKt.getViewModelScope(this), null, null, stateUpdateCoroutine, 3);
    }
}
