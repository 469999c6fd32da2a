/*
 * Holds the visualization experience in five j1_2 holders made by n_2.c. Four start from an event
 * with UnknownExperience and time 0, and lastState starts from a DeepLink. The constructor
 * combines all five through a CombineFlow with ExperienceStateCombiner and passes it to n_2.v with
 * scope, eager starting and InteriorExperience, which gives stateFlow. updateExperience stamps an
 * experience with the clock and sets it on deepLinkFlow. The constructor also hands an
 * UploadedImageExperienceWriter for this store to c0.A on scope.
 */
package app.experience;

import android.content.SharedPreferences;

import k50.c0;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.SharingStarted;
import n50.i_2;
import n50.j1_2;
import n50.t0_2;
import n50.n_2;

import kotlin.jvm.functions.Function0;

public final class ExperienceStore {
    public final Function0 clock;
    public final j1_2 deepLinkFlow;
    public final j1_2<ExperienceEvent> deepLinkState;
    public final j1_2 experienceFlow;
    public final j1_2<ExperienceEvent> experienceState;
    public final j1_2<ExperienceEvent> lastState;
    public final j1_2 paintFilterFlow;
    public final j1_2<ExperienceEvent> paintFilterState;
    public final SharedPreferences preferences;
    public final t0_2 stateFlow;
    public final j1_2 timestampFlow;
    public final j1_2<ExperienceEvent> timestampState;

    public ExperienceStore(CoroutineScope scope, SharedPreferences preferences, Function0 clock) {
        this.preferences = preferences;
        this.clock = clock;
        this.experienceFlow = n_2.c(new ResolveLoginContinuation(UnknownExperience.INSTANCE, 0L));
        this.deepLinkFlow = n_2.c(new WelcomeUserContinuation(UnknownExperience.INSTANCE, 0L));
        this.paintFilterFlow = n_2.c(new PaintFilter(UnknownExperience.INSTANCE, 0L, false));
        this.timestampFlow = n_2.c(new ChannelRegistry(UnknownExperience.INSTANCE, 0L));
        j1_2 lastState = n_2.c(new DeepLink());
        // This runs before stateFlow and the five State fields are assigned, so the writer
        // receives this store while those fields are still null.
        c0.A(scope, null, null, new UploadedImageExperienceWriter(this), 3);
        ExperienceStateCombiner combiner = new ExperienceStateCombiner(this, null);
        // The 5 given to CombineFlow equals the number of entries here, so adding or removing a
        // source means changing both.
        i_2[] flows = {
                this.deepLinkFlow,
                this.paintFilterFlow,
                this.timestampFlow,
                lastState,
                this.experienceFlow
        };
        this.stateFlow = n_2.v(new ga.CombineFlow(5, flows, combiner), scope, SharingStarted.Companion.getEagerly(), InteriorExperience.INSTANCE);
        // The State fields refer to the same objects as the matching Flow fields; nothing is
        // copied.
        this.deepLinkState = this.deepLinkFlow;
        this.paintFilterState = this.paintFilterFlow;
        this.timestampState = this.timestampFlow;
        this.lastState = lastState;
        this.experienceState = this.experienceFlow;
    }

    public final void updateExperience(VisualizationExperience experience) {
        Function0 clock = this.clock;
        Object timestamp = clock.invoke();
        // The clock must return a Number, and its long value becomes the event's timestamp.
        long ts = ((Number) timestamp).longValue();
        WelcomeUserContinuation event = new WelcomeUserContinuation(experience, ts);
        this.deepLinkFlow.m(null, event);
    }

    /** The experience the app is in now (stateFlow), as the visualizer reads it. */
    public final t0_2 getExperience() {
        return stateFlow;
    }

    /** The clock's current time, as the inputs are stamped with it. */
    public final long now() {
        return ((Number) clock.invoke()).longValue();
    }
}
