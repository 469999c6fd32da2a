/*
 * Holds the state that RecommendationsActions works on: isLoading starts from Boolean.FALSE,
 * errorMessage from null, and jobs collects started Jobs so that the default action can cancel
 * them all.
 */
package app.norvatra;

import androidx.lifecycle.ViewModel;

import app.coroutines3.j1_2;

import java.util.ArrayList;

public final class VisualizerViewModel
extends ViewModel {
    public final offline.OfflineQueue tools;
    public final j1_2 isLoading;
    public final j1_2 errorMessage;
    public final ArrayList jobs;

    public VisualizerViewModel(offline.OfflineQueue recommendationsHelper) {
        this.tools = recommendationsHelper;
        this.isLoading = c2.x_2.w(Boolean.FALSE);
        this.errorMessage = c2.x_2.w(null);
        this.jobs = new ArrayList<>();
    }
}
