/*
 * One Function2 class serves three composable calls. Each constructor fixes kind and captures one
 * object plus two ints. invoke treats its first argument as the Composer, ignores the second,
 * forwards to the composable that kind selects, and returns Unit.
 */
package app.account;

import android.content.Context;

import app.checkout.util.AppHelpers;
import app.cart.ui2.CartComposablesKt;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.coroutines3.IntState;

import core.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final int value;
    public final Object captured;
    public final int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 comes from the Context constructor, 1 from the IntState one and 2 from the List
        // one; the default branch would also take any other kind, but no constructor sets one.
        switch(kind){
            case 0:{
                Context context = (Context)captured;
                Composer composer = (Composer)p0;
                int flags = ComposerKt.updateChangedFlags(1);
                RegisterScreenKt.perksLinkRow(value,changedFlags,context,composer,flags);
                break;
            }
            case 1:{
                IntState intState = (IntState)captured;
                Composer composer = (Composer)p0;
                int flags = ComposerKt.updateChangedFlags(7);
                CartComposablesKt.showMoreToggle(intState,value,changedFlags,composer,flags);
                break;
            }
            default:{
                List items = (List) captured;
                Composer composer = (Composer)p0;
                // Unlike the fixed 1 and 7 in the other branches, this branch folds the stored
                // flags in; for example, changedFlags 4 becomes 5 before updateChangedFlags.
                int flags = ComposerKt.updateChangedFlags(changedFlags | 1);
                AppHelpers.renderItems(value,items,composer,flags);
            }
        }
        return Unit.INSTANCE;
    }

    public ComposeLambda(Context context, int value,int changedFlags,int changed) {
        this.kind = 0;
        this.value = value;
        this.changedFlags = changedFlags;
        this.captured = context;
    }

    public ComposeLambda(IntState state, int value, int changedFlags,int changed) {
        this.kind = 1;
        this.captured = state;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    public ComposeLambda(int itemIds, int changedFlags, List items) {
        kind = 2;
        value = itemIds;
        captured = items;
        this.changedFlags = changedFlags;
    }
}
