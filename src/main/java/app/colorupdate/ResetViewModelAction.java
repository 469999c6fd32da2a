/*
 * No-argument actions on a ColorScreenViewModel, picked by classId. Case 0 hands a
 * SampleOrderCoroutine and the viewModelScope to k50.c0.A. Cases 1 to 3 rewrite the AemOverrides
 * held in the navigator's stateFlow. Each rewrite reads the current value, builds a replacement,
 * and repeats until k returns true for that pair.
 */
package app.colorupdate;

import androidx.lifecycle.ViewModelKt;
import app.cards.AemOverrides;
import app.cards.ColorStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import n50.j1_2;

public final class ResetViewModelAction implements Function0 {
    public final int classId;
    public final ColorScreenViewModel viewModel;

    public ResetViewModelAction(ColorScreenViewModel colorScreenViewModel, int i) {
        this.classId = i;
        this.viewModel = colorScreenViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ColorScreenViewModel previousScreen = this.viewModel;
                k50.c0.A(ViewModelKt.getViewModelScope(previousScreen), null, null, new SampleOrderCoroutine(previousScreen, null, 1), 3);
                return Unit.INSTANCE;
            case 1:
                j1_2 mutableStateFlow = this.viewModel.navigator.stateFlow;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.k(value, AemOverrides.copy((AemOverrides) value, null, 6)));
                return Unit.INSTANCE;
            case 2:
                ColorStateHolder stateHolder = this.viewModel.navigator;
                // getClass throws if the navigator is null, before the flow is touched.
                stateHolder.getClass();
                j1_2 mutableStateFlow2 = stateHolder.stateFlow;
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.k(value2, AemOverrides.copy((AemOverrides) value2, k40.r0_2.f(((AemOverrides) value2).breakImageForIds, "cotm"), 3)));
                return Unit.INSTANCE;
            default:
                j1_2 mutableStateFlow3 = this.viewModel.navigator.stateFlow;
                Object value3;
                do {
                    value3 = mutableStateFlow3.getValue();
                    AemOverrides it = (AemOverrides) value3;
                } while (!mutableStateFlow3.k(value3, new AemOverrides()));
                return Unit.INSTANCE;
        }
    }
}
