/*
 * Wraps one of ten composable calls as a two-argument function of a ComposeContext and an int, so
 * a composable can be called again later with arguments captured now. The kind field picks the
 * call, four Object slots hold its arguments, and flags holds the changed bits from the original
 * call. On invoke, each case casts the slots back to the types its target expects and does not use
 * the incoming int. It passes the stored flags through ChangedFlags.updateChangedFlags and returns
 * UnitValue.INSTANCE.
 */
package app.completeprofile;

import app.account.CreateAccountState;
import app.account.RegisterScreenKt;
import app.account.header.AccountHeaderKt;
import app.cart.ui.CartState;
import app.cart.ui.CheckoutComposablesKt;
import app.color.option.FilterComposables;
import app.color.option.LocationOption;
import app.colors.ColorActionEvent;
import app.colors.ColorComposables;
import app.core.FunctionMarker;
import app.core.UnitValue;
import app.fields.FieldStateCompat;
import app.forminput.CeInputModel;
import app.functions.Action;
import app.lambdas.ComposableBlock;
import app.layout.ContentPadding;
import app.account3.AccountState;
import app.account3.HeaderColors;
import app.runtime.ChangedFlags;
import app.runtime.ComposeContext;
import app.runtime.IntValueState;
import app.runtime.StateHolder;
import app.settings.SettingsScreenKt;
import app.settings2.SettingsState;
import app.ui.lambda.SnackbarController;
import app.ui.selection.SnackbarComposables;
import app.visualizer.VisualizerComponent;

import com.facebook.react.bridge.WritableMap;

import overscroll.ScrollStateHolder;

import util.fold.UiModifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda implements Function2 {

    // Selects which composable call this lambda performs.
    public final int kind;
    /**
     * Argument slots whose types depend on kind; a slot of the wrong type for its kind fails with
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed bits from the original composable call, reused on every later invocation.
     */
    public final int flags;

    /**
     * Fixes kind at 3 and stores the ComposableBlock in third and the Function1 in fourth, which
     * is where case 3 reads them.
     */
    public ComposeDispatchLambda(ContentPadding first, LocationOption second, Function1 fourth, ComposableBlock third, int flags) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }

    /**
     * General form: the last int is the kind and the one before it is flags, so swapping the two
     * selects a different case.
     */
    public ComposeDispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = i;
    }

    /**
     * Stores the Function1 in fourth and the two FunctionMarker values in second and third; case
     * 1, for example, reads its first callback from fourth.
     */
    public ComposeDispatchLambda(Object obj, Function1 function1, FunctionMarker functionMarker, FunctionMarker functionMarker2, int i, int i3) {
        this.kind = i3;
        this.first = obj;
        this.fourth = function1;
        this.second = functionMarker;
        this.third = functionMarker2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Within each case the slots are passed in the target's parameter order, not in slot-name
        // order; case 1, for example, passes first, fourth, second, third.
        switch (this.kind) {
            case 0:
                CeInputModel ceInputModel = (CeInputModel) this.first;
                CeInputModel ceInputModel2 = (CeInputModel) this.second;
                FieldStateCompat fieldStateCompat = (FieldStateCompat) this.third;
                Function1 function1 = (Function1) this.fourth;
                ComposeContext composer = (ComposeContext) obj;
                ((Number) obj2).intValue();
                // flags | 1 sets the low bit before updateChangedFlags, so stored flags of 6 go in
                // as 7.
                VerifyEmailScreenKt.NameFieldRow(ceInputModel, ceInputModel2, fieldStateCompat, function1, composer, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 1:
                ColorActionEvent colorActionEvent = (ColorActionEvent) this.first;
                Function1 function12 = (Function1) this.fourth;
                Function1 function13 = (Function1) this.second;
                Function1 function14 = (Function1) this.third;
                ComposeContext composer2 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                ColorComposables.showColorRow(colorActionEvent, function12, function13, function14, composer2, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 2:
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) this.first;
                IntValueState intValueState = (IntValueState) this.second;
                HeaderColors headerColors = (HeaderColors) this.fourth;
                AccountState accountState = (AccountState) this.third;
                ComposeContext composer3 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                AccountHeaderKt.HeaderSection(scrollStateHolder, intValueState, accountState, headerColors, composer3, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 3:
                // These reads match the kind 3 constructor, with fourth holding the Function1 and
                // third the ComposableBlock.
                ContentPadding contentPadding = (ContentPadding) this.first;
                LocationOption locationOption = (LocationOption) this.second;
                Function1 function15 = (Function1) this.fourth;
                ComposableBlock composableBlock = (ComposableBlock) this.third;
                ComposeContext composer4 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                FilterComposables.optionContainer(contentPadding, locationOption, function15, composableBlock, composer4, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 4:
                CreateAccountState createAccountState = (CreateAccountState) this.first;
                Function1 function16 = (Function1) this.fourth;
                Action action = (Action) this.second;
                Function1 function17 = (Function1) this.third;
                ComposeContext composer5 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                RegisterScreenKt.registrationForm(createAccountState, function16, action, function17, composer5, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 5:
                CartState cartState = (CartState) this.first;
                Function1 function18 = (Function1) this.fourth;
                Function2 function2 = (Function2) this.second;
                Action action2 = (Action) this.third;
                ComposeContext composer6 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                CheckoutComposablesKt.CheckoutContent(cartState, function18, function2, action2, composer6, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 6:
                ComposableBlock composableBlock2 = (ComposableBlock) this.first;
                ComposeContext composer7 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                // This case calls the stored block directly with the other three slots as its
                // arguments. Here the low bit is set after updateChangedFlags, not before.
                composableBlock2.invoke(this.second, this.third, this.fourth, composer7, ChangedFlags.updateChangedFlags(this.flags) | 1);
                return UnitValue.INSTANCE;
            case 7:
                SnackbarController snackbarController = (SnackbarController) this.first;
                StateHolder stateHolder = (StateHolder) this.second;
                ContentPadding contentPadding2 = (ContentPadding) this.third;
                Action action3 = (Action) this.fourth;
                ComposeContext composer8 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                SnackbarComposables.SnackbarHost(snackbarController, stateHolder, contentPadding2, action3, composer8, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 8:
                SettingsState settingsState = (SettingsState) this.first;
                String str = (String) this.second;
                Action action4 = (Action) this.third;
                Function1 function19 = (Function1) this.fourth;
                ComposeContext composer9 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                SettingsScreenKt.settingsContent(settingsState, str, action4, function19, composer9, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            // Default covers kind 9 and any other value not matched above, so an unexpected kind
            // reaches these casts.
            default:
                VisualizerComponent visualizerComponent = (VisualizerComponent) this.first;
                String str2 = (String) this.second;
                WritableMap writableMap = (WritableMap) this.third;
                UiModifier uiModifier = (UiModifier) this.fourth;
                ComposeContext composer10 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                com.facebook.imagepipeline.nativecode.b.d(visualizerComponent, str2, writableMap, uiModifier, composer10, ChangedFlags.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
        }
    }
}
