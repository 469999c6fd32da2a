/*
 * Packs four three-argument suspend lambdas into one class, chosen by selector. invoke casts its
 * arguments, builds a fresh instance with the same owner and selector, stores the first two
 * arguments in first and second, and runs invokeSuspend at once. Selector 0 updates a
 * FilterInteractionLogger's availability state with the option for an experience, 1 forwards a
 * successful value to SessionRepository.requestSession under the same identifier, 2 delegates to
 * RenderCallbacks.render, and any other value maps a recommendations payload and bridge error to
 * Failure, Success or null.
 */
package app.color.option;

import app.dalroren.BridgeError;
import app.dalroren.ErrorCode;
import bridge.RecommendationSource;
import bridge.RecommendationsPayload;

import callbacks.Callback3;

import com.evdarex.diy.color.tools.domain.NoExteriorRecommendations;
import com.evdarex.diy.color.tools.domain.NoRecommendationsAvailable;

import continuations.SuspendLambdaBase;

import app.experience.PaintFilter;
import app.experience.VisualizationExperience;

import flow.StateCell;

import forms.FormInput;
import forms.FormSnapshot;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import lang.Outcome;
import lang.UnitValue;

import app.events.EventRegistry;

import render.RenderCallbacks;

import repository.result.Failure;
import repository.result.Success;

import app.session.IdentifiableResult;
import app.session.SessionRepository;

import app.animation.Strings;

public final class MultiBranchSuspendLambda extends SuspendLambdaBase implements Callback3 {
    /**
     * first and second hold invoke's first two arguments on the fresh instance so invokeSuspend
     * can read them back.
     */
    public Object first;
    public Object second;
    // picks which of the four lambda bodies this instance runs
    public final int selector;
    public final Object owner;

    /**
     * The runtime type of owner must match selector: FilterInteractionLogger for 0,
     * SessionRepository for 1, RenderCallbacks for 2 and RecommendationSource otherwise. Both
     * invoke and invokeSuspend cast it, so a mismatch throws ClassCastException.
     */
    public MultiBranchSuspendLambda(Object owner, Continuation continuation, int selector) {
        super(3, continuation);
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Each call builds a new instance, so the first and second stored by one call never
        // overwrite those of another call.
        switch (this.selector) {
            case 0: {
                VisualizationExperience experience = (VisualizationExperience) arg1;
                PaintFilter filter = (PaintFilter) arg2;
                Continuation continuation = (Continuation) arg3;
                MultiBranchSuspendLambda lambda = new MultiBranchSuspendLambda((FilterInteractionLogger) owner, continuation, 0);
                lambda.first = experience;
                lambda.second = filter;
                // Unlike the other branches, case 0 ignores invokeSuspend's return value and
                // always returns UnitValue.INSTANCE.
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                IdentifiableResult identifiable = (IdentifiableResult) arg1;
                Continuation continuation = (Continuation) arg3;
                MultiBranchSuspendLambda lambda = new MultiBranchSuspendLambda((SessionRepository) owner, continuation, 1);
                lambda.first = identifiable;
                // arg2 is stored without a cast and later goes unchanged to requestSession.
                lambda.second = arg2;
                return lambda.invokeSuspend(UnitValue.INSTANCE);
            }
            case 2: {
                FormSnapshot snapshot = (FormSnapshot) arg1;
                FormInput input = (FormInput) arg2;
                Continuation continuation = (Continuation) arg3;
                MultiBranchSuspendLambda lambda = new MultiBranchSuspendLambda((RenderCallbacks) owner, continuation, 2);
                lambda.first = snapshot;
                lambda.second = input;
                return lambda.invokeSuspend(UnitValue.INSTANCE);
            }
            default: {
                RecommendationsPayload payload = (RecommendationsPayload) arg1;
                BridgeError error = (BridgeError) arg2;
                Continuation continuation = (Continuation) arg3;
                MultiBranchSuspendLambda lambda = new MultiBranchSuspendLambda((RecommendationSource) owner, continuation, 3);
                lambda.first = payload;
                lambda.second = error;
                return lambda.invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object owner = this.owner;
        switch (this.selector) {
            case 0: {
                VisualizationExperience visualization = (VisualizationExperience) this.first;
                PaintFilter filter = (PaintFilter) this.second;
                com.bumptech.glide.c_2.r(result);
                FilterInteractionLogger logger = (FilterInteractionLogger) owner;
                // Nothing is written when the current state is disabled.
                if (((PaintAvailabilityFilterState) logger.getState().getValue()).isEnabled()) {
                    // The filter's own visualization replaces the passed one only when the filter
                    // is active and its timestamp is positive; with timestamp 0 the experience
                    // given to invoke is kept.
                    if (filter.active && filter.timestamp > 0L) {
                        visualization = filter.visualization;
                    }
                    StateCell stateFlow = logger.getStateFlow();
                    Object current;
                    LocationOption option;
                    boolean enabled;
                    // Compare-and-set loop: it rebuilds the state from the latest value and
                    // retries if another writer changed the cell between the read and the write.
                    // enabled is carried over and only the option is replaced.
                    do {
                        current = stateFlow.getValue();
                        PaintAvailabilityFilterState state = (PaintAvailabilityFilterState) current;
                        option = FilterComposables.optionFor(visualization);
                        enabled = state.isEnabled();
                    } while (!stateFlow.compareAndSet(current, new PaintAvailabilityFilterState(option, enabled)));
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                IdentifiableResult identifiable = (IdentifiableResult) this.first;
                Object argument = this.second;
                com.bumptech.glide.c_2.r(result);
                String identifier = identifiable.identifier;
                Object value = identifiable.value;
                SessionRepository repository = (SessionRepository) owner;
                // A value holding a throwable skips requestSession and passes the throwable to
                // c_2.f; any other value goes to requestSession together with argument.
                Throwable throwable = Outcome.exceptionOrNull(value);
                Object obj = throwable == null ? repository.requestSession(value, argument) : com.bumptech.glide.c_2.f(throwable);
                // The original identifier is kept on the new result whether or not the request
                // ran.
                return new IdentifiableResult(identifier, obj);
            }
            case 2: {
                FormSnapshot objectFormSnapshot = (FormSnapshot) this.first;
                FormInput objectFormInput = (FormInput) this.second;
                com.bumptech.glide.c_2.r(result);
                // render takes the input first and the snapshot second, the reverse of the order
                // in which invoke receives them.
                return ((RenderCallbacks) owner).render(objectFormInput, objectFormSnapshot);
            }
            default: {
                RecommendationSource source = (RecommendationSource) owner;
                RecommendationsPayload recommendations = (RecommendationsPayload) this.first;
                BridgeError bridgeError = (BridgeError) this.second;
                com.bumptech.glide.c_2.r(result);
                // JumpstartError is checked first and logged as a warning with the source's simple
                // class name before it becomes NoRecommendationsAvailable.
                if (bridgeError != null) {
                    ErrorCode code = bridgeError.code;
                    if (code == ErrorCode.JumpstartError) {
                        EventRegistry.INSTANCE.warn(Strings.join(source.getClass().getSimpleName(), ": emitted error is ", code.describe()));
                        return new Failure(new NoRecommendationsAvailable());
                    }
                }
                if (bridgeError != null) {
                    ErrorCode code = bridgeError.code;
                    // ExteriorDisabledError becomes NoExteriorRecommendations with no log entry.
                    if (code == ErrorCode.ExteriorDisabledError) {
                        return new Failure(new NoExteriorRecommendations());
                    }
                }
                Object outcome;
                // Any other error code, or none, reaches this check: non-empty items give a
                // Success wrapping the whole payload after a debug log, and empty items give null.
                if (!((Collection) recommendations.items).isEmpty()) {
                    EventRegistry.INSTANCE.debug(source.getClass().getSimpleName() + ": emitted recommendations are " + recommendations);
                    outcome = new Success(recommendations);
                } else {
                    outcome = null;
                }
                return outcome;
            }
        }
    }
}
