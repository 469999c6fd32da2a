/*
 * Captures the arguments of one of four composables and calls it when invoked with a Composer:
 * case 0 the verify-email body, 1 the cart content, 2 an icon-and-text button, and 3 the search
 * error state. Each constructor fixes caseIndex and spreads its arguments over the six generic
 * fields. invoke casts them back using the same layout, so each field's type depends on the
 * constructor that set it.
 */
package app.completeprofile;

import app.cart.ui.CartContent;
import app.commerce.util.AppHelpers;
import app.coroutines3.ComposerEmpty;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.coroutines3.IntState;
import app.coroutines3.MutableState;
import app.coroutines3.ValueState;
import app.dispatch4.DispatchLambda;
import app.forms.SearchComposables;

import functions.Function0;

import graphics.ComposableState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lang.Unit;

import palette.ColorPalette;

import overscroll.ScrollStateHolder;

import util.fold.Modifier;

public final class SectionContentLambda implements Function2 {
    public final int caseIndex;
    /**
     * The field names fit only some constructors. For case 2, onChange holds the String, onClick
     * the painter state, extra the palette and label the click Function0.
     */
    public final Object state;
    public final Object onChange;
    public final boolean enabled;
    public final Object label;
    public final Object onClick;
    public final Object extra;

    /**
     * Sets case 0. The trailing int here, and in the case 1 and case 2 constructors, is not
     * stored.
     */
    public SectionContentLambda(ScrollStateHolder scrollStateHolder, IntState intState, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.caseIndex = 0;
        this.state = scrollStateHolder;
        this.onChange = intState;
        this.enabled = z;
        this.label = function0;
        this.onClick = function02;
        this.extra = function03;
    }

    /**
     * Sets case 3, the only branch that checks shouldExecute before drawing.
     */
    public SectionContentLambda(MutableState mutableState, Function1 function1, boolean z, String str, MutableState mutableState2, MutableState mutableState3) {
        this.caseIndex = 3;
        this.state = mutableState;
        this.onChange = function1;
        this.enabled = z;
        this.label = str;
        this.onClick = mutableState2;
        this.extra = mutableState3;
    }

    /**
     * Sets case 1 for the cart content: the list goes into state, and the two Function1 values go
     * into onChange and extra.
     */
    public SectionContentLambda(List list, boolean z, Function1 function1, Function0 function0, Function0 function02, Function1 function12, int i) {
        this.caseIndex = 1;
        this.state = list;
        this.enabled = z;
        this.onChange = function1;
        this.label = function0;
        this.onClick = function02;
        this.extra = function12;
    }

    public SectionContentLambda(Modifier modifier, String str, boolean z, ComposableState composableState, ColorPalette colorPalette, Function0 function0, int i) {
        this.caseIndex = 2;
        this.state = modifier;
        this.onChange = str;
        this.enabled = z;
        this.onClick = composableState;
        this.extra = colorPalette;
        this.label = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Object obj3 = this.onClick;
        Object obj4 = this.extra;
        Object obj5 = this.label;
        boolean z = this.enabled;
        Object obj6 = this.onChange;
        Object obj7 = this.state;
        switch (i) {
            case 0:
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) obj7;
                IntState intState = (IntState) obj6;
                Function0 function0 = (Function0) obj5;
                Function0 function02 = (Function0) obj3;
                Function0 function03 = (Function0) obj4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The body receives the stored values unchanged with updateChangedFlags(49); cases
                // 1 and 2 use 1 and 7.
                VerifyEmailScreenKt.VerifyEmailBody(scrollStateHolder, intState, z, function0, function02, function03, composer, ComposerKt.updateChangedFlags(49));
                break;
            case 1:
                List list = (List) obj7;
                Function1 function1 = (Function1) obj6;
                Function0 function04 = (Function0) obj5;
                Function0 function05 = (Function0) obj3;
                Function1 function12 = (Function1) obj4;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CartContent.CartContent(list, z, function1, function04, function05, function12, composer2, ComposerKt.updateChangedFlags(1));
                break;
            case 2:
                Modifier modifier = (Modifier) obj7;
                String str = (String) obj6;
                ComposableState composableState = (ComposableState) obj3;
                ColorPalette colorPalette = (ColorPalette) obj4;
                Function0 function06 = (Function0) obj5;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppHelpers.IconTextButton(modifier, str, z, composableState, colorPalette, function06, composer3, ComposerKt.updateChangedFlags(7));
                break;
            default:
                // Case 3 is the default, so any caseIndex outside 0 to 2 takes this path; the
                // constructors only ever set 3.
                ValueState mutableState = (MutableState) obj7;
                Function1 function13 = (Function1) obj6;
                String str2 = (String) obj5;
                MutableState mutableState2 = (MutableState) obj3;
                MutableState mutableState3 = (MutableState) obj4;
                Composer composer4 = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // Skips the whole error state via skipToGroupEnd when shouldExecute, given bit 0
                // and whether the low two bits differ from 2, returns false.
                if (composer4.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The first state must hold a Boolean; its current value is read on each pass
                    // and becomes ErrorState's first argument.
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    // The DispatchLambda (code 11) combining function13 with the first state is
                    // rebuilt only when function13 changed or the slot is ComposerEmpty; otherwise
                    // the remembered one is reused.
                    boolean f = composer4.changed(function13);
                    Object K = composer4.rememberedValue();
                    if (f || K == ComposerEmpty.INSTANCE) {
                        K = new DispatchLambda(11, function13, mutableState);
                        composer4.updateRememberedValue(K);
                    }
                    // The remaining stored values are passed through with the constant flags
                    // 221184.
                    SearchComposables.ErrorState(booleanValue, (Function1) K, z, str2, mutableState2, mutableState3, composer4, 221184);
                } else {
                    composer4.skipToGroupEnd();
                }
                // This branch returns directly; the other branches break out and return the same
                // Unit.
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
