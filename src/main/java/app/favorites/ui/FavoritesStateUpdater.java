/*
 * Runs one of three state updates on a SavedColorsViewModel, chosen by kind. Kind 0 writes false
 * under the inline prompt setting key and then replaces uiState with an updated copy. Kind 1 puts
 * a fresh EmptyState into the cart store and refreshes pricing. Any other kind only replaces
 * uiState with a differently masked copy. invoke builds a fresh instance through create and runs
 * its body directly with the unit value.
 */
package app.favorites.ui;

import k50.y_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import n50.j1_2;

import p40.i_2;

import app.colors.EmptyState;

public final class FavoritesStateUpdater extends i_2 implements Function2 {

    /**
     * Fixed at construction and carried into every copy made by create, so a copy runs the same
     * branch.
     */
    public final int kind;
    public final SavedColorsViewModel owner;

    public FavoritesStateUpdater(SavedColorsViewModel owner, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every branch returns a new instance with the same owner and kind, except that any kind other
     * than 0 or 1 is normalised to 2; value is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new FavoritesStateUpdater(this.owner, continuation, 0);
            case 1:
                return new FavoritesStateUpdater(this.owner, continuation, 1);
            default:
                return new FavoritesStateUpdater(this.owner, continuation, 2);
        }
    }

    /**
     * All three branches do the same thing: create a copy bound to the given continuation, run its
     * invokeSuspend with unit, and return unit regardless of what that returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0: {
                Object updater = this.create((y_2)scope, (Continuation)continuation);
                j40.a0_2 unit = j40.a0_2.a;
                ((FavoritesStateUpdater)updater).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Object updater = this.create((y_2)scope, (Continuation)continuation);
                j40.a0_2 unit = j40.a0_2.a;
                ((FavoritesStateUpdater)updater).invokeSuspend(unit);
                return unit;
            }
            default: {
                Object updater = this.create((y_2)scope, (Continuation)continuation);
                j40.a0_2 unit = j40.a0_2.a;
                ((FavoritesStateUpdater)updater).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o40.a_2 suspended;
        final j40.a0_2 unit = j40.a0_2.a;
        switch (this.kind) {
            case 0: {
                 suspended = o40.a_2.COROUTINE_SUSPENDED;
                 com.bumptech.glide.c_2.r(result);
                 // The setting is written before uiState is touched, so any reader that sees the
                 // new uiState also sees the setting already false.
                 this.owner.settings.values.put("saved_colors_inline_prompt_is_active", Boolean.FALSE);
                 j1_2 uiState = this.owner.uiState;

                 Object value;
                 InternalState updated;
                 // Reads the current value, builds a copy, and repeats until uiState.k accepts the
                 // read value paired with the copy; the copy passes true in its fifth argument
                 // with mask 47.
                 do {
                     value = uiState.getValue();
                     updated = InternalState.copy$default((InternalState)value, null, false, false, false, true, null, 47);
                 } while(!uiState.k(value, updated));
                 return unit;
            }
            case 1: {
                 suspended = o40.a_2.COROUTINE_SUSPENDED;
                 com.bumptech.glide.c_2.r(result);
                 SavedColorsViewModel viewModel = this.owner;
                 ((State)((j1_2)viewModel.state.rawState).getValue()).favorites.isEmpty();
                 // A new EmptyState replaces whatever the cart store held, and only after that is
                 // pricingStore.refresh called.
                 EmptyState emptyState = new EmptyState();
                 viewModel.cartStore.state.setValue(emptyState);
                 viewModel.pricingStore.refresh();
                 return unit;
            }
            default: {
                 suspended = o40.a_2.COROUTINE_SUSPENDED;
                 com.bumptech.glide.c_2.r(result);
                 j1_2 uiState = this.owner.uiState;

                 Object value;
                 InternalState updated;
                 // Same read, copy and retry loop as kind 0, but with false in the fifth argument
                 // and mask 61, and without touching settings.
                 do {
                     value = uiState.getValue();
                     updated = InternalState.copy$default((InternalState)value, null, false, false, false, false, null, 61);
                 } while(!uiState.k(value, updated));
                 return unit;
            }
        }
    }
}
