/*
 * Captures the arguments for one of three composable calls and replays them when invoked with a
 * ComposeContext and an int. Each constructor fixes the kind itself: 0 for the email form, 1 for
 * the color list and 2 for the checkout view model setup. It also stores five arguments and an
 * int. invoke casts the slots back according to kind, does not use the int argument, and returns
 * UnitValue.INSTANCE.
 */
package app.completeprofile;

import androidx.fragment.app.Fragment;

import app.checkout2.CheckoutScreensKt;
import app.colors.ColorComposables;
import app.compose.lazy.LazyGridLayoutState;
import app.core.FunctionMarker;
import app.core.UnitValue;
import app.functions.Action;
import app.lambdas.ComposableBlock;
import app.runtime.ChangedFlags;
import app.runtime.ComposeContext;
import app.runtime.IntValueState;
import app.runtime.MutableValueState;
import app.runtime.StateHolder;

import googlepay.state.GooglePayState;

import overscroll.ScrollStateHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRunnerLambda implements Function2 {

    // Selects which composable call this lambda performs.
    public final int kind;
    public final Object first;
    /**
     * Holds the callback argument, which each kind casts back to Function1 or Function2.
     */
    public final FunctionMarker second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * For kind 0 this value goes to EmailForm as an ordinary argument; kinds 1 and 2 use it as
     * changed bits.
     */
    public final int flags;

    /**
     * The stored int is later passed to EmailForm as its own argument, ahead of the composer.
     */
    public ComposeRunnerLambda(CompleteProfileInputData first, Function1 second, Action third, ScrollStateHolder fourth, IntValueState intValueState, int flags, int i) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = intValueState;
        this.flags = flags;
    }

    /**
     * The Function1 goes into second and the GooglePayState into third, matching the reads in the
     * default case.
     */
    public ComposeRunnerLambda(StateHolder first, GooglePayState third, Function1 second, Fragment fourth, MutableValueState mutableValueState, int flags) {
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = mutableValueState;
        this.flags = flags;
    }

    public ComposeRunnerLambda(List first, Function2 second, Function2 third, LazyGridLayoutState fourth, ComposableBlock composableBlock, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = composableBlock;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CompleteProfileInputData completeProfileInputData = (CompleteProfileInputData) this.first;
                Function1 function1 = (Function1) this.second;
                Action action = (Action) this.third;
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) this.fourth;
                IntValueState intValueState = (IntValueState) this.fifth;
                ComposeContext composer = (ComposeContext) obj;
                ((Number) obj2).intValue();
                // Kind 0 passes a fixed constant through updateChangedFlags, not the stored flags,
                // which travel as a separate argument.
                int iUpdateChangedFlags = ChangedFlags.updateChangedFlags(196679);
                VerifyEmailScreenKt.EmailForm(completeProfileInputData, function1, action, scrollStateHolder, intValueState, this.flags, composer, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
            case 1:
                List list = (List) this.first;
                Function2 function2 = (Function2) this.second;
                Function2 function22 = (Function2) this.third;
                LazyGridLayoutState lazyGridLayoutState = (LazyGridLayoutState) this.fourth;
                ComposableBlock composableBlock = (ComposableBlock) this.fifth;
                ComposeContext composer2 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                // The low bit is set before updating, so stored flags of 0 go in as 1.
                ColorComposables.showColorList(list, function2, function22, lazyGridLayoutState, composableBlock, composer2, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            // Default serves kind 2 and any other unmatched kind value.
            default:
                StateHolder stateHolder = (StateHolder) this.first;
                GooglePayState googlePayState = (GooglePayState) this.third;
                Function1 function12 = (Function1) this.second;
                Fragment fragment = (Fragment) this.fourth;
                MutableValueState mutableValueState = (MutableValueState) this.fifth;
                ComposeContext composer3 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                CheckoutScreensKt.initViewModel(stateHolder, googlePayState, function12, fragment, mutableValueState, composer3, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
        }
    }
}
