/*
 * Runs one of two actions on the view model held by a ColorFamilyFragment, chosen by the id fixed
 * at construction. Id 0 launches a SuspendTask built with code 21 on a scope taken from the view
 * model. Any other id replaces the value of the view model's uiStateFlow with a ColorFamilyState
 * copy. Every call reads the view model through the fragment's Lazy.
 */
package app.colorfamily;

import app.concurrent.Coroutines;
import app.core.Unit;
import app.flow.MutableStateFlow;
import app.form.SuspendTask;
import app.functions.Function0;

import com.evdarex.diy.feature.collections.presentation.screen.groups.colorfamily.ColorFamilyFragment;

import kotlin.Lazy;

public final class ColorFamilyAction implements Function0 {
    public final int id;
    public final ColorFamilyFragment fragment;

    public ColorFamilyAction(ColorFamilyFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: {
                ColorFamilyViewModel vm = ((ColorFamilyViewModel) ((Lazy) fragment.viewModel).getValue());
                Coroutines.launch(androidx.lifecycle.i1_2.d(vm), null, null, new SuspendTask(vm, null, 21), 3);
                return Unit.INSTANCE;
            }
            default: {
                final MutableStateFlow state = ((ColorFamilyViewModel) ((Lazy) fragment.viewModel).getValue()).uiStateFlow;
                // Retry until the copied state is stored atomically
                for (; ; ) {
                    // Each pass rereads the value, so an update made by a concurrent writer is
                    // copied rather than overwritten.
                    Object current = state.getValue();
                    if (state.compareAndSet(current, ColorFamilyState.copy((ColorFamilyState) current, null, null, null, null, null, null, null, 63))) {
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
