/*
 * A two-argument composable callback that keeps captured values in untyped fields and casts them
 * back when called; the first argument is the Composer. Case 0 calls fragment.Content with the
 * visualize state, list, view model and four callbacks. Case 1 calls
 * AddressComposables.AddressForm with the step, composables, input data, text and four callbacks.
 * The constructor used fixes the case, and each case reads the fields with the types its
 * constructor stored.
 */
package app.scene;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.ui.AddressComposables;
import app.address.ui.CheckoutShippingInputData;
import app.checkout2.CheckoutStep;

import com.evdarex.diy.feature.findcolor.presentation.screen.visualize.VisualizeSavedColorsFragment;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda: case 0 renders the saved colors visualize content of a
 * {@link VisualizeSavedColorsFragment}, case 1 renders the shipping address form.
 */
public final class VisualizerLambda implements Function2 {
    /**
     * Either 0 or 1, set by the constructor and never changed afterwards. invoke sends every value
     * other than 0 to the address form.
     */
    public final int caseIndex;

    public final Object state;

    public final Object target;

    public final Object items;

    public final Object text;

    /**
     * Typed as Function because case 0 stores a Function1 here and case 1 a Function0; invoke
     * casts it to match.
     */
    public final Function first;

    public final Function0 action;

    public final Function1 callback;

    public final Function second;

    public VisualizerLambda(VisualizeSavedColorsFragment fragment, VisualizerState visualizerState, List list, VisualizerViewModel viewModel, Function0 action, Function1 callback, Function1 first, Function1 second, int caseIndex) {
        // This overload sets case 0.
        this.caseIndex = 0;
        this.state = fragment;
        this.target = visualizerState;
        this.items = list;
        // The view model goes into the field named text, and invoke casts it back to
        // VisualizerViewModel.
        this.text = viewModel;
        this.action = action;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    public VisualizerLambda(CheckoutStep state, AddressComposables target, CheckoutShippingInputData items, String text, Function0 action, Function0 first, Function0 second, Function1 callback, int caseIndex) {
        // This overload sets case 1, and here text holds an actual String.
        this.caseIndex = 1;
        this.state = state;
        this.target = target;
        this.items = items;
        this.text = text;
        this.action = action;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            case 0: {
                VisualizeSavedColorsFragment fragment = (VisualizeSavedColorsFragment) this.state;
                VisualizerState visualizerState = (VisualizerState) this.target;
                List list = (List) this.items;
                VisualizerViewModel viewModel = (VisualizerViewModel) this.text;
                Function1 firstCallback = (Function1) this.first;
                Function1 secondCallback = (Function1) this.second;
                Composer composer = (Composer) p0;
                // The composable receives this mask as its changed parameter; both branches
                // compute it the same way.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                fragment.Content(visualizerState, list, viewModel, this.action, this.callback, firstCallback, secondCallback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                CheckoutStep step = (CheckoutStep) this.state;
                AddressComposables composables = (AddressComposables) this.target;
                CheckoutShippingInputData inputData = (CheckoutShippingInputData) this.items;
                String textValue = (String) this.text;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Composer composer = (Composer) p0;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The argument order differs from case 0: the Function1 callback comes last, after
                // the three Function0 actions.
                AddressComposables.AddressForm(step, composables, inputData, textValue, this.action, firstAction, secondAction, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
