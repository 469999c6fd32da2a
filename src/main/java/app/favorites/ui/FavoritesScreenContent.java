/*
 * Holds every argument of FavoritesScreenKt.favoritesContent and forwards them all, with the
 * composer, whenever it is invoked. The captured values are fixed at construction, so each
 * invocation renders from the same data and callbacks. Only the first change flag is adjusted
 * before forwarding; the other two pass through as captured.
 */
package app.favorites.ui;

import java.util.List;

import app.color.option.LocationOption;
import app.experience.ExperienceLevel;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import app.collections.c_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.internal.a0_2;

import y40.a_2;

public final class FavoritesScreenContent implements Function2 {
    public final LocationOption scope;

    /**
     * Kept as a raw List; the element type is whatever favoritesContent expects.
     */
    public final List items;

    public final Function1 onAction;
    public final boolean isLoggedIn;

    public final Function1 onDismiss;

    public final ExperienceLevel picker;

    public final Function1 onSelect;
    public final boolean isEditing;
    /**
     * The three change-flag words are passed in three different ways in invoke; see the call
     * there.
     */
    public final int changed;
    public final a_2 onCancel;

    public final c_2 lazyState;
    public final int changed2;
    public final boolean showPrompt;
    public final a0_2 modifier;

    public final int changed1;
    public final Function1 onItemClick;

    public final a_2 onConfirm;
    public final boolean enabled;

    public final boolean isLoading;
    public final int count;

    /**
     * Four parameters share the type Function1 and several are booleans, so a swapped argument
     * compiles without error; the order must match the call in invoke.
     */
    public FavoritesScreenContent(
            a0_2 modifier, boolean enabled, int count,
            List items, Function1 onItemClick, ExperienceLevel picker,
            Function1 onAction, Function1 onDismiss, c_2 lazyState,
            boolean isEditing, boolean isLoading, boolean showPrompt,
            LocationOption scope, boolean isLoggedIn,
            Function1 onSelect, a_2 onConfirm, a_2 onCancel, int changed, int changed1, int changed2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.count = count;
        this.items = items;
        this.onItemClick = onItemClick;
        this.picker = picker;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.lazyState = lazyState;
        this.isEditing = isEditing;
        this.isLoading = isLoading;
        this.showPrompt = showPrompt;
        this.scope = scope;
        this.isLoggedIn = isLoggedIn;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2)composerArg;
        ((Integer)changedArg).intValue();

        // Arguments go out in constructor order. changed gets bit 0 set before x_2.E, so 0 becomes
        // 1; changed1 goes through x_2.E unchanged; changed2 is passed raw. The integer read from
        // changedArg is discarded, but the cast throws if it is not an Integer.
        FavoritesScreenKt.favoritesContent(this.modifier,
                this.enabled, this.count,
                this.items, this.onItemClick, this.picker,
                this.onAction, this.onDismiss, this.lazyState,
                this.isEditing, this.isLoading, this.showPrompt, this.scope,
                this.isLoggedIn, this.onSelect, this.onConfirm,
                this.onCancel, composer,
                x_2.E(this.changed | 1),
                x_2.E(this.changed1), this.changed2);
        return j40.a0_2.a;
    }
}
