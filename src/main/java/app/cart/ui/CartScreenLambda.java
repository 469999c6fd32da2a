/*
 * Holds every argument of one cart item card and calls CartComposables.CartItemCard again with
 * them when invoked with a composer, so the card can be redrawn later with the same inputs. The
 * constructor keeps the model, theme, two flags, four actions, formatter and defaults.
 */
package app.cart.ui;

import base.UnitValue;

import callbacks.Action;

import kotlin.jvm.functions.Function2;

import app.ui.util3.CurrencyFormatter;

import runtime.ComposerFlags;
import runtime.ComposerHandle;

import app.scoring.SelectUiModel;

public final class CartScreenLambda implements Function2 {
    public final SelectUiModel model;
    public final CartTheme theme;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Action firstAction;
    public final Action secondAction;
    public final Action thirdAction;
    public final Action fourthAction;
    public final CurrencyFormatter formatter;
    public final int defaults;

    public CartScreenLambda(SelectUiModel model, CartTheme theme, boolean firstFlag, boolean secondFlag, Action firstAction, Action secondAction, Action thirdAction, Action fourthAction, CurrencyFormatter formatter, int changed, int defaults) {
        this.model = model;
        this.theme = theme;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.formatter = formatter;
        this.defaults = defaults;
    }

    /**
     * Casts the first argument to the composer and ignores the second. The flags passed on are
     * always rebuilt from 1, not taken from the constructor, while defaults passes through as
     * stored. Returns the shared unit value.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerHandle composer = (ComposerHandle) p0;
        int updateChangedFlags = ComposerFlags.updateChangedFlags(1);
        CartComposables.CartItemCard(this.model, this.theme, this.firstFlag, this.secondFlag, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.formatter, composer, updateChangedFlags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
