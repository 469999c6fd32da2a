/*
 * Starts checkout background work as soon as the view model is built: a startup coroutine and a
 * collector of the order details flow. Both run in the view model's own scope, so they stop when
 * it is cleared.
 */
package app.checkout2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.colorupdate.StartupCoroutine;

import app.datastore.ResumableTask;

import app.order.Crypto;
import app.order.OrderDetailsStore;

import c.Flows;

import k50.Coroutines;

import n50.StateFlowFactory;
import n50.j1_2;

import palette.ColorSampleLoader;

public final class CheckoutViewModel extends ViewModel {
    public final ColorSampleLoader cartRepository;
    public final Crypto cartStore;
    public final j1_2 pendingState;

    public CheckoutViewModel(ColorSampleLoader repository, Crypto cartStore) {
        this.cartRepository = repository;
        this.cartStore = cartStore;
        // Assigned before the launches below, with null as its starting value, so the work they
        // start can read it.
        this.pendingState = StateFlowFactory.create(null);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, null, new StartupCoroutine(this, null, 8), 3);
        // cartStore must be an OrderDetailsStore at run time, or construction fails with
        // ClassCastException.
        Flows.collectIn(((OrderDetailsStore) cartStore).detailsFlow, ViewModelKt.getViewModelScope(this), new ResumableTask(this, null, 24));
    }
}
