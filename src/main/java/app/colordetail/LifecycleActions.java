/*
 * Runs view-model lifecycle work chosen by flags. Value 0 starts the background coroutines, 1
 * cancels the tracked ones and clears the saved-image event, and any other value returns the
 * current tool settings. The jobs list links the first two cases: case 0 adds only two of its
 * launches to it, and case 1 cancels exactly what the list holds.
 */
package app.colordetail;

import java.util.ArrayList;

public final class LifecycleActions implements functions.Function0 {

    public final ColorToolViewModel viewModel;
    public final int flags;

    public LifecycleActions(ColorToolViewModel colorToolViewModel, int n) {
        this.flags = n;
        this.viewModel = colorToolViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.flags) {
            case 0: {
                ColorToolViewModel colorToolViewModel = this.viewModel;
                ArrayList list = colorToolViewModel.jobs;
                // The reset loop is launched only while the repository is not yet ready.
                if (!colorToolViewModel.colorRepository.isReady()) {
                    coroutines.Coroutines.launch(androidx.lifecycle.i1_2.d(colorToolViewModel), null, null, new ResetStateLoop(colorToolViewModel, null, 0), 3);
                }
                // InitCoroutine variant 1 is not added to jobs, so case 1 does not cancel it; only
                // variants 2 and 0 are tracked.
                coroutines.Coroutines.launch(androidx.lifecycle.i1_2.d(colorToolViewModel), null, null, new InitCoroutine(colorToolViewModel, 1), 3);
                list.add(coroutines.Coroutines.launch(androidx.lifecycle.i1_2.d(colorToolViewModel), null, null, new InitCoroutine(colorToolViewModel, 2), 3));
                list.add(coroutines.Coroutines.launch(androidx.lifecycle.i1_2.d(colorToolViewModel), null, null, new InitCoroutine(colorToolViewModel, 0), 3));
                return core.Unit.INSTANCE;
            }
            case 1: {
                ColorToolViewModel colorToolViewModel = this.viewModel;
                ArrayList list = colorToolViewModel.jobs;
                int size = list.size();
                int i = 0;
                // Loops over a size read once, cancelling each job with a null cause before the
                // list is emptied.
                while (i < size) {
                    Object element = list.get(i);
                    i++;
                    ((coroutines.Job)element).cancel(null);
                }
                list.clear();
                flow.MutableStateFlow mutableStateFlow = ((tinting.TintedImageStore)colorToolViewModel.tintedImageStore).savedEvent;
                Object object;
                // Compare-and-set loop that sets the saved event to null whatever its current
                // value is.
                do {
                    object = mutableStateFlow.getValue();
                    app.dalroren.BridgeTintedImageSavedEvent bridgeTintedImageSavedEvent = (app.dalroren.BridgeTintedImageSavedEvent)object;
                } while (!mutableStateFlow.compareAndSet(object, null));
                return core.Unit.INSTANCE;
            }
        }
        // Any flags value other than 0 or 1 returns the settings value rather than Unit.
        return (settings.ToolSettings)((app.imageloading.StateProvider)this.viewModel.settings).toResult().value;
    }
}
