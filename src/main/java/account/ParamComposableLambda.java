/*
 * Wraps one of three composable calls as a two-argument function. invoke takes a composer and an
 * Integer marker, then, chosen by selector, calls SettingsRow, TermsPolicyLink or
 * ViewAllCollectionsButton with the stored ints and callback, and returns UnitValue.INSTANCE.
 */
package account;

import app.ui.action.BrowseSectionsKt;

import callbacks.Callback;

import app.cart.ui.CheckoutDisclaimers;

import compose.ComposeContext;
import compose.RecomposeFlags;

import kotlin.jvm.functions.Function2;

import lang.UnitValue;

public final class ParamComposableLambda implements Function2 {
    public final int selector;
    public final int first;
    public final Callback action;
    public final int second;

    /**
     * Ignores changed and fixes selector at 2, so an instance built here always takes the default
     * branch of invoke.
     */
    public ParamComposableLambda(int first, int changed, int second, Callback action) {
        this.selector = 2;
        this.first = first;
        this.action = action;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object marker) {
        switch (this.selector) {
            case 0: {
                ((Integer) marker).intValue();
                int flags = RecomposeFlags.changedFlags(1);
                SettingsScreenKt.SettingsRow(first, second, flags, (ComposeContext) composer, action);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ((Integer) marker).intValue();
                int flags = RecomposeFlags.changedFlags(1);
                CheckoutDisclaimers.TermsPolicyLink(first, second, flags, (ComposeContext) composer, action);
                return UnitValue.INSTANCE;
            }
            // Any selector other than 0 or 1 lands here; this call takes flags before second,
            // unlike the two calls above.
            default: {
                ((Integer) marker).intValue();
                int flags = RecomposeFlags.changedFlags(1);
                BrowseSectionsKt.ViewAllCollectionsButton(first, flags, second, (ComposeContext) composer, action);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Takes selector explicitly; changed is accepted but not stored.
     */
    public ParamComposableLambda(int first, int second, Callback action, int changed, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.action = action;
    }
}
