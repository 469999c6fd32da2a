/*
 * Holds three state values, each created by n_2.c(null), and a q_2 built over all three together
 * with a StatePairCollector that works out what the combined value is.
 */
package app.ui.selection;

import ga.q_2;

import n50.i_2;
import n50.j1_2;
import n50.n_2;

public final class MultiStateHolder {
    public final q_2 combinedFlow;
    public final j1_2 primaryState = n_2.c(null);
    public final j1_2 secondaryState = n_2.c(null);
    public final j1_2 tertiaryState = n_2.c(null);

    /** The login snackbar's state (tertiaryState), as the sign-in's welcome writes it (SyncSamplesLambda). */
    public final j1_2 getState() {
        return tertiaryState;
    }

    public MultiStateHolder() {
        // The collector receives this holder so it can later set primaryState and tertiaryState
        // back to null.
        StatePairCollector statePairCollector = new StatePairCollector(this, null);
        i_2[] flows = {this.primaryState, this.secondaryState, this.tertiaryState};
        this.combinedFlow = new q_2(4, flows, statePairCollector);
    }
}
