/*
 * Runs one of three actions on a VisualizerViewModel, selected by $r8$classId: 0 writes
 * "CRTRealColorVisualizer" into errorMessage, 1 hands StartupCoroutine work to c0.A in the view
 * model's scope and records the Job it returns, and any other value cancels every recorded Job and
 * then empties the list. Cases 1 and the default share the jobs list, so the default stops all the
 * work started since the last clear.
 */
package app.norvatra;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import k50.c0;
import kotlinx.coroutines.Job;

public final class RecommendationsActions implements y40.a_2 {
    public final int $r8$classId;
    public final VisualizerViewModel viewModel;

    public RecommendationsActions(VisualizerViewModel visualizerViewModel, int n) {
        this.$r8$classId = n;
        this.viewModel = visualizerViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                VisualizerViewModel visualizerViewModel = this.viewModel;
                visualizerViewModel.getClass();
                visualizerViewModel.errorMessage.setValue("CRTRealColorVisualizer");
                break;
            }
            case 1: {
                VisualizerViewModel visualizerViewModel = this.viewModel;
                Job job = c0.A(ViewModelKt.getViewModelScope(visualizerViewModel), null, null, new app.colorupdate.StartupCoroutine(visualizerViewModel, null, 23), 3);
                // Recording the Job lets the default case cancel it later; a Job left out of the
                // list would outlive the clear.
                visualizerViewModel.jobs.add(job);
                break;
            }
            default: {
                // cancel every started job, then forget them
                ArrayList jobs = this.viewModel.jobs;
                int size = jobs.size();
                int i = 0;
                while (i < size) {
                    Object job = jobs.get(i);
                    i++;
                    ((Job) job).cancel(null);
                }
                jobs.clear();
                break;
            }
        }
        return j40.a0_2.a;
    }
}
