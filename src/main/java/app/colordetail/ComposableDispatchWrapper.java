/*
 * Each instance holds up to three captured values and a change mask, and invoke forwards them to
 * one of fourteen composable calls chosen by kind. Four constructors fix the kind (8, 10, 11, 12),
 * one fixes it at 5, and two take it from the caller. The constructors differ in which slot each
 * parameter lands in, and each invoke branch casts arg0, arg1 and arg2 to the types its target
 * needs. A constructor and a kind must therefore agree on slot layout, or the casts throw
 * ClassCastException. Every branch returns Unit.
 */
package app.colordetail;

import app.address.ui.AddressComposables;
import callbacks.Function0;
import app.cart.ui.CartState;
import app.cart.ui.CheckoutComposablesKt;
import checkoutdata.CheckoutData;
import app.colors.ColorComposables;
import app.colors.ColorDetailsPageModel;
import app.colors.NamedItem;
import com.google.android.gms.internal.measurement.z3_2;
import core.Scope2;
import core.Unit;
import fields.FieldStateCompat;
import app.forminput.CeInputModel;
import app.forminput.InputModel;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.collections.ComposableLambda;
import account.security.Loader;
import login.LoginScreens;
import material.ModalSheetState;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.coroutines3.MutableState;
import cart.SampleModel;
import saveable.SaveableHolder;
import app.cart.ui2.CartComposablesKt;
import input.keys.StringResources;
import adapters.ColorSwatchComposables;

public final class ComposableDispatchWrapper implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * The three slots are untyped; their meaning depends on kind, and only invoke's casts give
     * them a type.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Fixes kind at 5. The trailing int is ignored, and changed later goes to DropdownMenuField as
     * its own argument rather than into the flags.
     */
    public ComposableDispatchWrapper(int changed, InputModel arg0, Function1 arg1, Function0 arg2, int i) {
        this.kind = 5;
        this.changed = changed;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    ModalSheetState sheetState = (ModalSheetState) this.arg0;
                    ComposableLambda content = (ComposableLambda) this.arg1;
                    Function0 onDismiss = (Function0) this.arg2;
                    Composer composer = (Composer) o;
                    // As in most branches, changed | 1 is the input to updateChangedFlags; for
                    // example, changed 4 becomes 5.
                    ColorDetailsKt.colorBottomSheet(sheetState, content, onDismiss, composer, ComposerKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 1:
                {
                    ColorDetailsPageModel model = (ColorDetailsPageModel) this.arg0;
                    // This branch passes arg2 before arg1. Any change to the slot layout of the
                    // constructor that fills this kind must keep that order.
                    Function0 first = (Function0) this.arg2;
                    Function0 second = (Function0) this.arg1;
                    Composer composer = (Composer) o;
                    ColorDetailsKt.colorDetailsContent(model, first, second, composer, ComposerKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 2:
                {
                    NamedItem first = (NamedItem) this.arg0;
                    NamedItem second = (NamedItem) this.arg1;
                    Function1 onSelect = (Function1) this.arg2;
                    Composer composer = (Composer) o;
                    ColorComposables.showColorPair(first, second, onSelect, composer, ComposerKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 3:
                {
                    CeInputModel inputModel = (CeInputModel) this.arg0;
                    FieldStateCompat fieldState = (FieldStateCompat) this.arg1;
                    Function1 onChange = (Function1) this.arg2;
                    Composer composer = (Composer) o;
                    LoginScreens.showHeader(inputModel, fieldState, onChange, composer, ComposerKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 4:
                {
                    ModalSheetState sheetState = (ModalSheetState) this.arg0;
                    Function0 first = (Function0) this.arg2;
                    Function0 second = (Function0) this.arg1;
                    Composer composer = (Composer) o;
                    Loader.showLoadingSheet(sheetState, first, second, composer, ComposerKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 5:
                {
                    InputModel inputModel = (InputModel) this.arg0;
                    Function1 onSelect = (Function1) this.arg1;
                    Function0 onDismiss = (Function0) this.arg2;
                    Composer composer = (Composer) o;
                    // Here the flags come from 1 alone, and changed is passed to the composable as
                    // a separate leading argument.
                    int flags = ComposerKt.updateChangedFlags(1);
                    AddressComposables.DropdownMenuField(changed, inputModel, onSelect, onDismiss, composer, flags);
                    break;
                }
            case 6:
                {
                    SampleModel sample = (SampleModel) this.arg0;
                    Function1 onClick = (Function1) this.arg2;
                    ComposableLambda content = (ComposableLambda) this.arg1;
                    Composer composer = (Composer) o;
                    ColorSwatchComposables.ColorSwatch(sample, onClick, content, composer, ComposerKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 7:
                {
                    CartState cartState = (CartState) this.arg0;
                    Function1 onChange = (Function1) this.arg1;
                    Function2 content = (Function2) this.arg2;
                    Composer composer = (Composer) o;
                    CheckoutComposablesKt.PromoSection(cartState, onChange, content, composer, ComposerKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 8:
                {
                    ComposableLambda content = (ComposableLambda) this.arg1;
                    Composer composer = (Composer) o;
                    // Unlike the other branches, changed goes through updateChangedFlags first and
                    // the low bit is ORed in afterwards. The result therefore always has bit 0
                    // set, whatever updateChangedFlags returns.
                    int flags = ComposerKt.updateChangedFlags(changed) | 1;
                    // Runs the stored lambda directly, with arg0 and arg2 as its two values and no
                    // composable in between.
                    content.invoke(this.arg0, this.arg2, composer, flags);
                    break;
                }
            case 9:
                {
                    SaveableHolder saveableHolder = (SaveableHolder) this.arg0;
                    ComposableLambda content = (ComposableLambda) this.arg1;
                    Composer composer = (Composer) o;
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    // arg2 is the value handed to saveContent together with the content lambda.
                    saveableHolder.saveContent(this.arg2, content, composer, flags);
                    break;
                }
            case 10:
                {
                    String title = (String) this.arg0;
                    ArrayList items = (ArrayList) this.arg2;
                    ComposableLambda content = (ComposableLambda) this.arg1;
                    Composer composer = (Composer) o;
                    // The flag input is fixed at 3073 regardless of changed; changed is passed as
                    // collapsibleSection's second argument instead.
                    int flags = ComposerKt.updateChangedFlags(3073);
                    CartComposablesKt.collapsibleSection(title, changed, items, content, composer, flags);
                    break;
                }
            case 11:
                {
                    CheckoutData checkoutData = (CheckoutData) this.arg0;
                    Function0 onDismiss = (Function0) this.arg2;
                    Function1 onSelect = (Function1) this.arg1;
                    Composer composer = (Composer) o;
                    // The flags built from 1 come before changed, which goes last in this call.
                    StringResources.resolveStrings(checkoutData, onDismiss, onSelect, composer, ComposerKt.updateChangedFlags(1), changed);
                    break;
                }
            case 12:
                {
                    Function0 first = (Function0) this.arg2;
                    Function0 second = (Function0) this.arg0;
                    MutableState state = (MutableState) this.arg1;
                    Composer composer = (Composer) o;
                    // Arguments go in the order arg2, arg0, arg1, which matches the parameter
                    // order of the kind-12 constructor.
                    com.bumptech.glide.f_2.g(first, second, state, composer, ComposerKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Runs for kind 13 and above and for any other value not matched, casting arg0 to
            // MutableState.
            default:
                {
                    MutableState state = (MutableState) this.arg0;
                    Function1 first = (Function1) this.arg1;
                    Function1 second = (Function1) this.arg2;
                    Composer composer = (Composer) o;
                    z3_2.a(state, first, second, composer, ComposerKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind comes from i2, and the parameters fill the slots in order: obj into arg0, obj2 into
     * arg1, scope2 into arg2.
     */
    public ComposableDispatchWrapper(Object obj, Object obj2, Scope2 scope2, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = scope2;
        this.changed = i;
    }

    /**
     * Like the previous constructor except that obj2 goes to arg2 and scope2 to arg1. The boolean
     * only tells the two overloads apart and is never read.
     */
    public ComposableDispatchWrapper(Object obj, Object obj2, Scope2 scope2, int i, int i2, boolean z) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg2 = obj2;
        this.arg1 = scope2;
        this.changed = i;
    }

    /**
     * Fixes kind at 10; the trailing int is ignored.
     */
    public ComposableDispatchWrapper(String arg0, int changed, ArrayList arg2, ComposableLambda arg1, int i) {
        this.kind = 10;
        this.arg0 = arg0;
        this.changed = changed;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * Fixes kind at 8, the branch that calls the arg1 lambda directly.
     */
    public ComposableDispatchWrapper(ComposableLambda arg1, Object arg0, Object arg2, int changed) {
        this.kind = 8;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.changed = changed;
    }

    /**
     * Fixes kind at 11. The first int is ignored, and the last one becomes changed.
     */
    public ComposableDispatchWrapper(CheckoutData arg0, Function0 arg2, Function1 arg1, int i, int changed) {
        this.kind = 11;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.changed = changed;
    }

    /**
     * Fixes kind at 12. The parameter order matches the order in which the kind-12 branch passes
     * the slots on.
     */
    public ComposableDispatchWrapper(Function0 arg2, Function0 arg0, MutableState arg1, int changed) {
        this.kind = 12;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.changed = changed;
    }
}
