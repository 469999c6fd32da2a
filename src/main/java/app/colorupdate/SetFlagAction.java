/*
 * Function1 that writes one field of ColorScreenViewModel.uiState, picked by classId. Case 0 takes
 * an Integer color index, and any other value takes a Boolean help flag. Both reread the state and
 * retry until k returns true.
 */
package app.colorupdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import n50.j1_2;

public final class SetFlagAction implements Function1 {
    public final int classId;
    public final ColorScreenViewModel viewModel;

    public SetFlagAction(ColorScreenViewModel colorScreenViewModel, int i) {
        this.classId = i;
        this.viewModel = colorScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                int colorIndex = ((Integer) obj).intValue();
                j1_2 mutableStateFlow = this.viewModel.uiState;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.k(value, SampleOrderState.copy$default((SampleOrderState) value, false, 0, null, false, colorIndex, false, null, null, 239)));
                return Unit.INSTANCE;
            default:
                boolean showHelpContent = ((Boolean) obj).booleanValue();
                j1_2 mutableStateFlow2 = this.viewModel.uiState;
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.k(value2, SampleOrderState.copy$default((SampleOrderState) value2, showHelpContent, 0, null, false, 0, false, null, null, 254)));
                return Unit.INSTANCE;
        }
    }
}
