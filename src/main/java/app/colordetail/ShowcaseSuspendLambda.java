/*
 * Suspend lambda that runs a captured callback and then one of the config's actions, with flags
 * choosing the action. create copies the lambda, keeping the callback and config, for a new
 * continuation, and invoke builds such a copy and runs invokeSuspend on it at once. Flags 0 and 1
 * call saveToGallery after the callback, and any other value calls deleteImage. invokeSuspend
 * never returns the suspension marker, so the lambda finishes in a single step.
 */
package app.colordetail;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ShowcaseSuspendLambda extends continuations.SuspendLambdaBase implements Function2 {

    public final functions.Function0 function1;
    /**
     * Values 0 and 1 behave the same way; every other value selects the delete path.
     */
    public final int flags;
    public final OptionsDropDownConfig holder;

    public ShowcaseSuspendLambda(functions.Function0 function0, OptionsDropDownConfig optionsDropDownConfig, Continuation continuation, int n) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, continuation);
        this.flags = n;
        this.function1 = function0;
        this.holder = optionsDropDownConfig;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        int n = this.flags;
        // Each case rebuilds with its own literal, so 0 and 1 keep their value and any other value
        // becomes 2 in the copy.
        switch (n) {
            case 0: {
                OptionsDropDownConfig optionsDropDownConfig = this.holder;
                return new ShowcaseSuspendLambda(this.function1, optionsDropDownConfig, continuation, 0);
            }
            case 1: {
                OptionsDropDownConfig optionsDropDownConfig = this.holder;
                return new ShowcaseSuspendLambda(this.function1, optionsDropDownConfig, continuation, 1);
            }
        }
        OptionsDropDownConfig optionsDropDownConfig = this.holder;
        return new ShowcaseSuspendLambda(this.function1, optionsDropDownConfig, continuation, 2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.flags;
        coroutines.CoroutineScopeHolder coroutineScopeHolder = (coroutines.CoroutineScopeHolder)object;
        Continuation continuation = (Continuation)object2;
        switch (n) {
            case 0: {
                ShowcaseSuspendLambda suspendLambda = (ShowcaseSuspendLambda)this.create(coroutineScopeHolder, continuation);
                core.Unit unit = core.Unit.INSTANCE;
                // The result of invokeSuspend is discarded and Unit is returned, which matches
                // because invokeSuspend here always yields Unit.
                suspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ShowcaseSuspendLambda suspendLambda = (ShowcaseSuspendLambda)this.create(coroutineScopeHolder, continuation);
                core.Unit unit = core.Unit.INSTANCE;
                suspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
        ShowcaseSuspendLambda suspendLambda = (ShowcaseSuspendLambda)this.create(coroutineScopeHolder, continuation);
        core.Unit unit = core.Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        intrinsics.CoroutineSuspendMarker marker = intrinsics.CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.r(object);
        int n = this.flags;
        core.Unit unit = core.Unit.INSTANCE;
        functions.Function0 function0 = this.function1;
        OptionsDropDownConfig optionsDropDownConfig = this.holder;
        switch (n) {
            case 0: {
                // The captured callback always runs before the config action.
                function0.invoke();
                optionsDropDownConfig.saveToGallery.invoke();
                return unit;
            }
            case 1: {
                function0.invoke();
                optionsDropDownConfig.saveToGallery.invoke();
                return unit;
            }
        }
        function0.invoke();
        // Only values other than 0 and 1 reach deleteImage.
        optionsDropDownConfig.deleteImage.invoke();
        return unit;
    }
}
